// Stand-in for the app's backend API, which can't be had here. It serves every MineApi endpoint
// from api-data.json, computing each answer from the request and that data, answers each picture
// that the data names with a plain PNG, and keeps what requests change (addon statistics, server
// likes) in memory. Runs and tests start it on 127.0.0.1 with an ephemeral port and point the app
// at it through the api.base.url property.
package com.solvilin.texturesforminecraftpe.standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.awt.image.BufferedImage
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class ApiStandIn(val data: ObjectNode = loadData()) : Dispatcher() {
    private val server = MockWebServer()
    private val likedServers = mutableSetOf<Int>()
    private lateinit var baseUrl: String

    // The names of the pictures that the data names, wherever it names them.
    private val pictures = Regex("images/([\\w.-]+)").findAll(data.toString()).map { it.groupValues[1] }.toSet()

    // The path of every request, in order, for tests to check what the app asked.
    val requests = CopyOnWriteArrayList<String>()

    fun start(): String {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        baseUrl = "http://127.0.0.1:${server.port}/"
        System.setProperty("api.base.url", baseUrl)
        return baseUrl
    }

    fun stop() {
        System.clearProperty("api.base.url")
        server.shutdown()
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        requests += url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: "")
        val path = url.pathSegments.filter { it.isNotEmpty() }
        val query = { name: String -> url.queryParameter(name) }
        return when {
            path == listOf("info") -> json(data["info"])
            path == listOf("apps") -> json(absolute(data["apps"].deepCopy()))
            path == listOf("categories") -> json(data["categories"])
            path == listOf("categories", "root") -> json(rootCategories())
            path == listOf("addons") -> json(page(inCategory(query("category_id")).sortedByDescending { downloads(it) }, query))
            path == listOf("addons", "new") -> json(page(inCategory(query("category_id")).sortedByDescending { it["id"].asInt() }, query))
            path == listOf("addons", "search") -> json(page(search(query("text"), query("category_id")), query))
            path == listOf("addons", "recommendation") ->
                json(list(inCategory(query("category_id")).sortedByDescending { downloads(it) }.take(10)))
            path == listOf("addons", "favorites") -> json(list(byIds(addons(), request)))
            path == listOf("statistics") -> statistics(query("id"), query("type"), query("method"))
            path == listOf("servers") -> json(absolute(data["servers"].deepCopy()))
            path == listOf("servers", "search") ->
                json(list(servers().filter { it["name"].asText().contains(query("text") ?: "", true) }))
            path == listOf("servers", "favorites") -> json(list(byIds(servers(), request)))
            path.size == 3 && path[0] == "servers" && path[2] == "like" -> like(path[1].toIntOrNull())
            path == listOf("manuals") -> json(manual(data["manuals"]))
            path == listOf("manuals", "server") -> json(manual(data["server_manual"]))
            path.size == 2 && path[0] == "files" -> file(path[1])
            path.size == 2 && path[0] == "images" && path[1] in pictures -> picture(path[1])
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun addons(): List<ObjectNode> = data["addons"].map { it as ObjectNode }
    private fun servers(): List<ObjectNode> = data["servers"].map { it as ObjectNode }
    private fun categories(): List<JsonNode> = data["categories"].toList()
    private fun downloads(addon: JsonNode) = addon["stat"]["downloads"].asLong()

    // A category's addons include those of its subcategories.
    private fun inCategory(id: String?): List<ObjectNode> {
        val ids = categories().filter { it["id"].asText() == id || it["parent_id"].asText() == id }
            .map { it["id"].asInt() }.toSet()
        return addons().filter { it["category_id"].asInt() in ids }
    }

    private fun search(text: String?, categoryId: String?): List<ObjectNode> {
        val found = addons().filter { it["name"].asText().contains(text ?: "", ignoreCase = true) }
        if (categoryId == null) return found
        val inCategory = inCategory(categoryId).map { it["id"] }.toSet()
        return found.filter { it["id"] in inCategory }
    }

    private fun rootCategories(): ArrayNode = mapper.createArrayNode().apply {
        categories().filter { it["parent_id"].isNull }.forEach { category ->
            addObject().put("id", category["id"].asInt()).put("name", category["name"].asText())
                .put("icon", category["icon"].asText())
                .set<JsonNode>("new", list(inCategory(category["id"].asText()).sortedByDescending { it["id"].asInt() }.take(10)))
        }
    }

    private fun byIds(items: List<ObjectNode>, request: RecordedRequest): List<ObjectNode> {
        val ids = mapper.readTree(request.body.readUtf8())["ids"].map { it.asText() }
        return ids.mapNotNull { id -> items.firstOrNull { it["id"].asText() == id } }
    }

    private fun page(items: List<ObjectNode>, query: (String) -> String?): ObjectNode {
        val perPage = query("per_page")?.toIntOrNull() ?: 15
        val page = query("page")?.toIntOrNull() ?: 1
        val lastPage = maxOf(1, (items.size + perPage - 1) / perPage)
        return mapper.createObjectNode().apply {
            set<JsonNode>("data", list(items.drop((page - 1) * perPage).take(perPage)))
            putObject("links").put("next", if (page < lastPage) "${baseUrl}?page=${page + 1}" else null)
            putObject("meta").put("current_page", page).put("last_page", lastPage)
                .put("per_page", perPage).put("total", items.size)
        }
    }

    private fun statistics(id: String?, type: String?, method: String?): MockResponse {
        val addon = addons().firstOrNull { it["id"].asText() == id }
        if (addon == null || type !in listOf("downloads", "favorites")) return MockResponse().setResponseCode(404)
        val stat = addon["stat"] as ObjectNode
        val change = when (method) { "increment" -> 1; "decrement" -> -1; else -> return MockResponse().setResponseCode(400) }
        stat.put(type, maxOf(0, stat[type].asLong() + change))
        return json(stat)
    }

    // One like per server; a second answers 429 with the reason in the status line.
    private fun like(id: Int?): MockResponse {
        val server = servers().firstOrNull { it["id"].asInt() == id } ?: return MockResponse().setResponseCode(404)
        if (!likedServers.add(id!!)) return MockResponse().setStatus("HTTP/1.1 429 You have already voted for this server")
        server.put("likes", server["likes"].asInt() + 1)
        return json(absolute(server.deepCopy()))
    }

    // Serves a file of an addon: as many bytes as the data gives its size; one without a size is
    // missing.
    private fun file(name: String): MockResponse {
        val addon = addons().firstOrNull { it["file"]["url"].asText() == "files/$name" && it["file"].has("size") }
            ?: return MockResponse().setResponseCode(404)
        val bytes = ByteArray(addon["file"]["size"].asInt()) { (it % 251).toByte() }
        return MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(Buffer().write(bytes))
    }

    // A small PNG of one solid colour that the name picks, so that two pictures differ.
    private fun picture(name: String): MockResponse {
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 16, 16, IntArray(16 * 16) { name.hashCode() }, 0, 16)
        val png = Buffer().also { ImageIO.write(image, "png", it.outputStream()) }
        return MockResponse().setHeader("Content-Type", "image/png").setBody(png)
    }

    private fun list(items: List<ObjectNode>): ArrayNode =
        mapper.createArrayNode().apply { items.forEach { add(absolute(it.deepCopy())) } }

    // The data names files and pictures by path; answers carry them as URLs of this server.
    private fun absolute(node: JsonNode): JsonNode {
        if (node is ArrayNode) node.forEach { absolute(it) }
        if (node is ObjectNode) node.fields().forEach { (key, value) ->
            if (value.isTextual && key in setOf("url", "thumbnail", "icon", "original_url") &&
                (value.asText().startsWith("files/") || value.asText().startsWith("images/"))
            ) node.put(key, baseUrl + value.asText()) else absolute(value)
        }
        return node
    }

    // A manual names its pictures by path as well, also inside its JSON text.
    private fun manual(node: JsonNode): JsonNode =
        mapper.readTree(node.toString().replace("\"images/", "\"${baseUrl}images/"))

    private fun json(node: JsonNode): MockResponse = MockResponse()
        .setHeader("Content-Type", "application/json")
        .setBody(mapper.writeValueAsString(node))

    companion object {
        private val mapper = jacksonObjectMapper()

        fun loadData(): ObjectNode =
            mapper.readTree(ApiStandIn::class.java.getResource("/api-data.json")) as ObjectNode
    }
}
