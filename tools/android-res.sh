#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR to target/aar-files.
#  1. jetifies the AARs built on the old support library (android.support.* -> androidx.*) into target/aar-jetified
#  2. unzips each AAR; its classes.jar (+ libs/*.jar) go into target/classes (compile, run and test class path)
#  3. aapt (v1, Debian) compiles src/main/res + every AAR's res/ against framework-res.apk
#     -> target/generated-sources/aapt/**/R.java (app package + every library package, same ids)
#     -> target/aapt/resources.apk (the binary resources Robolectric loads)
#  4. writes target/generated-test-resources/aapt/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2
AARS=$OUT/aars
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: needs Debian packages aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi
mkdir -p "$OUT/classes" "$OUT/aapt" "$OUT/aar-jetified" "$OUT/generated-test-resources/aapt/com/android/tools"
rm -rf "$OUT/generated-sources/aapt"; mkdir -p "$OUT/generated-sources/aapt"

# 1. jetifier on every AAR outside androidx and material (the others pass through unchanged)
jet=()
for f in "$OUT"/aar-files/*.aar; do
  n=$(basename "$f")
  case "$n" in
    core-1.*|appcompat-*|fragment-*|activity-*|lifecycle-*|recyclerview-*|material-1.*|constraintlayout-*|room-*|sqlite-*) cp -p "$f" "$OUT/aar-jetified/$n" ;;
    *) if [ ! -f "$OUT/aar-jetified/$n" ] || [ "$f" -nt "$OUT/aar-jetified/$n" ]; then jet+=("$f" "$OUT/aar-jetified/$n"); fi ;;
  esac
done
if [ ${#jet[@]} -gt 0 ]; then java -cp "$OUT/jetifier-lib/*" "$BASE/tools/Jetify.java" "${jet[@]}"; fi

# 2. unzip each AAR once into target/aars/<artifactId>-<version>/
mkdir -p "$AARS"
for f in "$OUT"/aar-jetified/*.aar; do
  n=$(basename "$f" .aar)
  if [ ! -d "$AARS/$n" ] || [ "$f" -nt "$AARS/$n" ]; then
    rm -rf "$AARS/$n"; unzip -qo "$f" -d "$AARS/$n"
    # aapt v1 can't read some aapt2-era values syntax: rewrite it to the equivalent old form
    if [ -d "$AARS/$n/res" ]; then
      find "$AARS/$n/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
        s{<id\s+name=}{<item type="id" name=}g;
        s{(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
        s{<attr\s+format="[^"]*"\s+(name="android:[^"]*")}{<attr $1}g;
        s{<dimen\s+name="([^"]*)">([0-9.]+%p?)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;'
      #  resource dirs for API 30+ (e.g. values-v31 uses @android:color/system_*) can't link against API 29
      find "$AARS/$n/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
      #  forward references "@id/x" in layouts etc. (aapt2 allows, aapt v1 needs "@+id/x")
      find "$AARS/$n/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
    fi
  fi
done

# aapt v1 keeps the leftmost of duplicate resources: app first, then libraries in the order of tools/deps.txt
# (dependents before their dependencies), then anything else.
ordered=()
while IFS=: read -r g a v t; do
  [[ -z "$g" || "$g" == \#* || "$t" != aar ]] && continue
  if [ -d "$AARS/$a-$v" ]; then ordered+=("$AARS/$a-$v"); fi
done < "$BASE/tools/deps.txt"
for d in "$AARS"/*/; do
  d=${d%/}; skip=
  for o in "${ordered[@]}"; do [ "$o" = "$d" ] && skip=1; done
  if [ -z "$skip" ]; then ordered+=("$d"); fi
done

# packages whose R the first commit holds as sources (given ids): not generated again
own_r="androidx.lifecycle.runtime agency.tango.android.avatarview agency.tango.android.avatarviewpicasso com.google.android.gms.tagmanager.impl"
res_args=(); pkgs=()
for d in "${ordered[@]}"; do
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$OUT/classes" -x 'META-INF/*'; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$OUT/classes" -x 'META-INF/*'; fi; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ] && [[ " $own_r " != *" $pkg "* ]]; then pkgs+=("$pkg"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); if [ -d "$APP_ASSETS" ]; then assets=(-A "$APP_ASSETS"); fi

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  -S "$APP_RES" "${res_args[@]}" "${assets[@]}" \
  -J "$OUT/generated-sources/aapt" \
  --extra-packages "$extra" \
  -F "$OUT/aapt/resources.apk"

cat > "$OUT/generated-test-resources/aapt/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_resources=$APP_RES
android_merged_assets=$APP_ASSETS
android_resource_apk=$OUT/aapt/resources.apk
android_custom_package=$APP_PKG
PROPS
