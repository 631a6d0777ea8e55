#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   build-android-res.sh <project.basedir> <project.build.directory>
# 1. unpacks every AAR that maven-dependency-plugin copied to target/aars/{main,test}
#    - classes.jar (+ libs/*.jar) of main AARs -> target/classes (so they are on the
#      compile, kapt and test classpaths); test-only AARs -> target/test-classes
# 2. runs Debian's aapt over app res + all library res (lStar filtered) and writes
#    R.java for the app and every library package, plus target/android/resources.ap_
set -euo pipefail
BASE=$1; OUT=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$OUT/aars; U=$OUT/aar-unpacked; GEN=$OUT/generated-sources/r; APK=$OUT/android/resources.ap_
rm -rf "$U" "$GEN" "$OUT/android"
mkdir -p "$U" "$GEN" "$OUT/android" "$OUT/classes/META-INF" "$OUT/test-classes/META-INF"

# extract a jar into a class dir; kotlin_module files get a unique prefix so that
# equally-named module files of different libraries do not overwrite each other.
extract_jar() { # jar destdir prefix
  local tmp; tmp=$(mktemp -d)
  unzip -q -o "$1" -d "$tmp"
  if [ -d "$tmp/META-INF" ]; then
    for f in "$tmp"/META-INF/*.kotlin_module; do
      if [ -e "$f" ]; then mv "$f" "$2/META-INF/$3__$(basename "$f")"; fi
    done
    rm -rf "$tmp/META-INF"
  fi
  cp -r "$tmp"/. "$2"/ 2>/dev/null || true
  rm -rf "$tmp"
}

res_args=(); pkgs=()
for aar in "$AARS"/main/*.aar; do
  n=$(basename "$aar" .aar); d=$U/$n
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then extract_jar "$d/classes.jar" "$OUT/classes" "$n"; fi
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then extract_jar "$j" "$OUT/classes" "$n-$(basename "$j" .jar)"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # lStar workaround: framework-res.apk (API 29) has no android:lStar (API 31).
    { grep -rlE '<attr name="android:lStar"' "$d/res" || true; } | xargs -r sed -i -E '/<attr name="android:lStar" *\/>/d'
    # aapt v1 does not know the <id name="x"/> shorthand used by newer AARs
    { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$AARS"/test/*.aar; do
  n=$(basename "$aar" .aar)
  if [ -e "$AARS/main/$n.aar" ]; then continue; fi
  d=$U/test-$n; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then extract_jar "$d/classes.jar" "$OUT/test-classes" "$n"; fi
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -I "$FW" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$APK"
# lStar, part 2: androidx.core's ColorStateListInflaterCompat reads
# R.styleable.ColorStateListItem_android_lStar; alias it to the app:lStar index so the
# field exists (no NoSuchFieldError) and the compat inflater falls back to app:lStar.
find "$GEN" -name R.java -exec sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
echo "aapt: R.java for the app + $(echo "$extra" | tr ':' '\n' | wc -l) library packages, $APK"
