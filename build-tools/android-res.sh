#!/bin/bash
# Android resources and AAR classes for a Maven build (no Gradle, no Android SDK).
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin has copied the AARs.
# Needs: aapt + a framework resource table (Debian: apt-get install -y aapt android-framework-res), unzip, sed.
# Input:  target/aars/main/*.aar (compile/runtime AARs), target/aars/test/*.aar (test-only AARs)
# Output: AAR classes in target/classes and target/test-classes; R.java (final ids) for the app package
#         and every AAR package in target/generated-sources/r; target/aapt/resources.ap_ (binary
#         resources); target/test-classes/com/android/tools/test_config.properties for Robolectric.
# Env:    JETIFY                 AARs (file name prefixes) rewritten from the support library to androidx
#         ANDROID_FRAMEWORK_RES  -I for aapt (default: Debian's framework-res.apk, API 29)
#         MAX_RES_API            AAR res/*-vN dirs with N above it are dropped (default 29)
#         APP_PACKAGE            (default com.teltavik.manga)
#         APP_EXTRA_PACKAGES     more packages (space separated) that get a copy of R
set -euo pipefail
BASE=${1:-$(pwd)}
T=$BASE/target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_RES_API=${MAX_RES_API:-29}
APP_PACKAGE=${APP_PACKAGE:-com.teltavik.manga}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found (apt-get install -y android-framework-res)" >&2; exit 1; }

# 1. explode every AAR (target/aars/X/name.aar -> target/aars/X/name/) and put its classes
#    (classes.jar and libs/*.jar) on the class path: main AARs -> target/classes, test AARs -> target/test-classes
extract() { # $1 = dir of AAR files, $2 = destination of classes
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="${a%.aar}/"
    rm -rf "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  return 0
}
# 0. support-library AARs named in JETIFY (file name prefixes) are rewritten to androidx by the served Jetifier
for n in ${JETIFY:-}; do
  for a in "$T"/aars/main/"$n"-*.aar; do
    [ -f "$a" ] || continue
    java -cp "$T/jetifier/*" "$BASE/build-tools/Jetify.java" "$a" "$a.jetified" && mv "$a.jetified" "$a"
  done
done
extract "$T/aars/main" "$T/classes"
extract "$T/aars/test" "$T/test-classes"

# 2. rewrites of the AARs' res/ that aapt 10 needs (aapt2, which built the AARs, accepts the originals):
#    a) <id name="x"/> (written by newer AGP) -> <item type="id" name="x"/>
#       aapt 10: "Found tag id where item is expected"
#    b) <attr format=".." name="android:x"/> in a declare-styleable -> <attr name="android:x"/>
#       aapt 10: 'Attribute "android:translationX" has already been defined'
#    c) <dimen name="x">30%</dimen> -> <item name="x" type="dimen">30%</item>
#       aapt 10: "Fraction types not allowed (at 'm3_fab_corner_size' with value '30%')"
#    d) res/*-vN with N > MAX_RES_API removed: they name framework resources the -I table lacks
#       aapt 10: "No resource found ... (at 'm3_ref_palette_dynamic_neutral0' with value
#       '@android:color/system_neutral1_1000')"; at run time the lower-API variants are used
#    e) <macro name="x">v</macro> (aapt2 macros, Material >= 1.7): @macro/x replaced by v, macros dropped
#       aapt 10: "Found tag macro where item is expected"
#    f) every @+id/x of all layouts declared up front in a generated values/ids.xml, so that a forward
#       reference @id/x (used before its @+id/x) resolves
#       aapt 10: "No resource found that matches the given name (at 'checkedButton' with value '@id/...')"
for r in "$T"/aars/main/*/res/*; do
  if [[ "$(basename "$r")" =~ -v([0-9]+)($|-) ]] && (( BASH_REMATCH[1] > MAX_RES_API )); then rm -rf "$r"; fi
done
for f in "$T"/aars/main/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' "$f"
done
mkdir -p "$T/aapt"
MACROS=$T/aapt/macros.sed
cat "$T"/aars/main/*/res/values*/*.xml 2>/dev/null \
  | sed -n -E 's#.*<macro name="([^"]+)">([^<|]*)</macro>.*#s|@macro/\1\\b|\2|g#p' > "$MACROS"
if [ -s "$MACROS" ]; then
  grep -rl '@macro/' "$T"/aars/main/*/res | xargs -r sed -i -E -f "$MACROS"
  for f in "$T"/aars/main/*/res/values*/*.xml; do sed -i -E '/<macro name=/d' "$f"; done
fi
GEN_RES=$T/aapt/gen-res
rm -rf "$GEN_RES"; mkdir -p "$GEN_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$T"/aars/main/*/res 2>/dev/null \
    | sed 's#@+id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$GEN_RES/values/ids.xml"

# 3. aapt: the app's res first (it wins over the AARs), then every AAR's res as an overlay;
#    one R.java per AAR package (--extra-packages), all with the same final ids
RES_ARGS=(-S "$BASE/src/main/res" -S "$GEN_RES")
PKGS=()
for d in "$T"/aars/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "${d}res"); fi
done
for p in ${APP_EXTRA_PACKAGES:-}; do PKGS+=("$p"); done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -A "$BASE/src/main/assets" \
  -J "$T/generated-sources/r" \
  -F "$T/aapt/resources.ap_"

# 4. Robolectric (binary resources mode) reads /com/android/tools/test_config.properties from the class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=$APP_PACKAGE
P
