#!/bin/bash
# Packages app resources + resources of all unpacked AARs with aapt (v1),
# generates R.java for the app package and every library package,
# and writes Robolectric's com/android/tools/test_config.properties.
# usage: aapt.sh <basedir> <target-dir> <framework-res.apk>
# (from the build-notes' resources experiment; adds the kept ids and the R of the app's com.selsavel.tools module)
set -euo pipefail
BASEDIR=$(cd "$1" && pwd); TARGET=$2; FRAMEWORK=$3
mkdir -p "$TARGET"; TARGET=$(cd "$TARGET" && pwd)
AARS=$TARGET/aars
GEN=$TARGET/generated-sources/r
CFG=$TARGET/generated-test-resources/aapt/com/android/tools
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APK=$TARGET/resources.ap_

# 0. up to date? (inputs: AAR files, app res + manifest, these scripts, framework, fixup level)
STAMP=$TARGET/aapt.stamp
state=$( { ls -l "$TARGET/aar-files" "$TARGET/test-aar-files" 2>/dev/null | awk '{print $5, $9}';
           find "$BASEDIR/src/main/res" "$MANIFEST" "$BASEDIR/src/main/assets" "$BASEDIR/build" -type f -printf '%p %s %T@\n' 2>/dev/null | sort;
           echo "$FRAMEWORK ${FIXUP_MAX_API:-29} ${LIB_R:-rtxt}"; } | sha1sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$state" ] && [ -f "$APK" ] && [ -d "$GEN" ] && [ -f "$CFG/test_config.properties" ] && [ -d "$TARGET/classes/androidx" ]; then
  echo "aapt.sh: resources up to date"; exit 0
fi
rm -f "$STAMP"
rm -rf "$GEN"; mkdir -p "$GEN" "$CFG"

# 1. unpack AARs: target/aar-files/x.aar -> target/aars/x/ ; classes.jar + libs/*.jar -> target/classes
#    (test-only AARs, e.g. androidx.test:monitor -> target/test-classes)
unpack() { # <aar-files dir> <classes dir> <unpack dir>
  local src=$1 classes=$2 dst=$3 f n
  [ -d "$src" ] || return 0
  mkdir -p "$classes" "$dst"
  # forget unpacked AARs that are no longer dependencies (their classes stay in target/classes until mvn clean)
  for d in "$dst"/*/; do [ -d "$d" ] && [ ! -e "$src/$(basename "$d").aar" ] && rm -rf "$d"; done
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    # test-scope copy also lists the runtime AARs: those are already in target/classes
    [ "$src" != "$TARGET/aar-files" ] && [ -e "$TARGET/aar-files/$(basename "$f")" ] && continue
    n=$(basename "$f" .aar)
    if [ ! -d "$dst/$n" ] || [ "$f" -nt "$dst/$n" ]; then
      rm -rf "$dst/$n"; mkdir -p "$dst/$n"
      unzip -q -o "$f" -d "$dst/$n"
      for j in "$dst/$n/classes.jar" "$dst/$n"/libs/*.jar; do
        if [ -f "$j" ]; then
          unzip -q -o "$j" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
          # kotlinc finds a library's top-level functions through its .kotlin_module
          unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || [ $? -eq 11 ]
        fi
      done
    fi
  done
}
unpack "$TARGET/aar-files" "$TARGET/classes" "$AARS"
unpack "$TARGET/test-aar-files" "$TARGET/test-classes" "$TARGET/test-aars"

# 2. make newer AAR resources digestible for aapt v1 (see ResFixup.java); FIXUP_MAX_API=0 disables
MAX_API=${FIXUP_MAX_API:-29}
if [ "$MAX_API" != 0 ]; then
  NAMES=$TARGET/framework-names.txt
  [ -s "$NAMES" ] || aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > "$NAMES"
  JAVA=java; [ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/java" ] && JAVA=$JAVA_HOME/bin/java
  "$JAVA" "$BASEDIR/build/ResFixup.java" "$AARS" "$NAMES" "$MAX_API"
fi

pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of "$MANIFEST")

# Resource dirs: app first (highest priority), then libraries.
# Order for libraries: target/aars/order.txt if present (dependents first), else alphabetical.
# the ids of the checked-in R classes for what res/ defines (public.xml + ids.xml, see PublicIds.java)
JAVA=java; [ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/java" ] && JAVA=$JAVA_HOME/bin/java
rm -rf "$TARGET/public-res"
"$JAVA" "$BASEDIR/build/PublicIds.java" "$BASEDIR" "$TARGET/public-res"
res_args=(-S "$BASEDIR/src/main/res" -S "$TARGET/public-res")
pkgs=()
if [ -f "$AARS/order.txt" ]; then mapfile -t dirs < "$AARS/order.txt"; else dirs=(); for d in "$AARS"/*/; do dirs+=("$(basename "$d")"); done; fi
for name in "${dirs[@]}"; do
  d=$AARS/$name
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(pkg_of "$d/AndroidManifest.xml")
  # every library whose code may reference its own R class gets one
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ -s "$d/R.txt" -o -d "$d/res" ]; then pkgs+=("$p"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args=(-A "$BASEDIR/src/main/assets")

# Library R classes: LIB_R=rtxt (default): only each AAR's R.txt symbols (LibR.java, small);
#                     LIB_R=extra: aapt --extra-packages (full copy of the app R in every package, ~2.5 MB each)
extra_args=()
[ "${LIB_R:-rtxt}" = extra ] && extra_args=(--extra-packages "$extra")

set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  "${extra_args[@]}" \
  -F "$APK"
set +x
if [ "${LIB_R:-rtxt}" != extra ]; then
  JAVA=java; [ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/java" ] && JAVA=$JAVA_HOME/bin/java
  "$JAVA" "$BASEDIR/build/LibR.java" "$GEN/${APP_PKG//.//}/R.java" "$AARS" "$GEN" "$APP_PKG" \
    "com.selsavel.tools=$BASEDIR/src/main/java/com/selsavel/tools/R.java" \
    "com.tencent.qcloud.tuikit.tuichat=$BASEDIR/stubs/com/tencent/qcloud/tuikit/tuichat/R.java"
fi

cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
PROPS
[ -d "$BASEDIR/src/main/assets" ] && echo "android_merged_assets=$BASEDIR/src/main/assets" >> "$CFG/test_config.properties"
echo "$state" > "$STAMP"
echo "aapt.sh: $(( ${#res_args[@]} / 2 )) res dirs, ${#pkgs[@]} library R packages, apk=$APK"
