#!/usr/bin/env bash
# Does what the Android Gradle plugin would: puts each AAR's classes on the class path, fixes copies
# of the AAR resources that Debian's aapt (v1) can't read, and runs aapt to write R.java for the app,
# for every AAR package and for the SDK packages, plus the resources apk that Robolectric loads.
# Usage (from the project root, run by the pom): tools/android-resources.sh <framework-res.apk>
set -euo pipefail
framework=$1
target=target
aars=$target/aars
mkdir -p $target/classes $target/aar $target/aar-res $target/generated-sources/r $target/test-classes/com/android/tools

packages=com.alnovex.emkitmanager:com.alnovex.emvenue:com.alnovex.mapsmanager:com.alnovex.venueidentity:com.alnovex.venuewallet
res_args=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $target/classes
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $target/classes; done
    if [ -d "$dir/res" ]; then
      rm -rf "$target/aar-res/$name" && cp -r "$dir/res" "$target/aar-res/$name"
      # aapt v1 rejects <id name="x"/> in values, format on android: attrs in styleables, and "@id/x"
      # references to ids that the AAR itself never declares with @+id.
      find "$target/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr [^>]*)format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' \
        -e 's#(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' {} +
      find "$target/aar-res/$name" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  rm -f $target/classes/META-INF/MANIFEST.MF
  if [ -d "$target/aar-res/$name" ]; then
    res_args+=(-S "$target/aar-res/$name")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages=$packages:$pkg
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I "$framework" -J $target/generated-sources/r -F $target/resources.apk \
  --extra-packages "$packages"

cat > $target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$target/resources.apk
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.lanmefen.pistons
PROPS
