#!/bin/bash
# Links the app's resources with those of its AAR libraries through Debian's aapt (v1): writes the
# R classes to target/generated-sources/r, the resource apk to target/res-apk, and the
# test_config.properties through which Robolectric finds the manifest and that apk.
# usage: aapt.sh <project root> <module build directory>
set -e
root="$1"; target="$2"
main="$root/src/main"
aars="$target/aars"; unpacked="$target/aar"; gen="$target/generated-sources/r"; apk="$target/res-apk"
rm -rf "$unpacked" "$gen" "$apk"; mkdir -p "$unpacked" "$gen" "$apk"

res_dirs=(); packages=(co.vellezo.offerwall com.tnkfactory.ad me.pelbemex.PhoneShortsVideo)
for aar in $(ls "$aars"/*.aar | sort); do
  name=$(basename "$aar" .aar); d="$unpacked/$name"
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$d/res" ] || continue
  # aapt v1 clean-ups: <id name=".."/>, android: attrs redeclared with a format, forward @id refs.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' \
    -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  case "$name" in material-*|appcompat-*) res_dirs=("$d/res" "${res_dirs[@]}") ;; *) res_dirs+=("$d/res") ;; esac
done
# material before appcompat, both before the rest; the app's own res first of all.
ordered=(); for r in "${res_dirs[@]}"; do case "$r" in */material-*) ordered=("$r" "${ordered[@]}") ;; *) ordered+=("$r") ;; esac; done
args=(); for r in "$main/res" "${ordered[@]}"; do args+=(-S "$r"); done

# The libraries' assets (ThreeTenABP's time-zone data) merge with the app's, as an Android build merges them.
assets="$target/assets"; rm -rf "$assets"; mkdir -p "$assets"
for aar in "$aars"/*.aar; do unzip -q -o "$aar" 'assets/*' -d "$target" 2>/dev/null || true; done
[ -d "$main/assets" ] && cp -r "$main/assets/." "$assets/"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx me.pelbemex | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$assets" \
  -J "$gen" --extra-packages "$extra" \
  --output-text-symbols "$apk" -F "$apk/resources.ap_"
# aapt writes every R with its javadoc; the comments are dropped to save compile time.
find "$gen" -name R.java -exec sed -i '/^[[:space:]]*\/\*/,/\*\//d' {} +

cfg="$target/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$apk/resources.ap_
android_custom_package=me.pelbemex
PROPS
