#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by the pom in the initialize phase:
# 1. unpacks each AAR (target/aar-files) and puts its classes where the compilers and tests read classes,
#    with support-library names rewritten to AndroidX (build/Jetify.java);
# 2. makes R.java and the packaged resources (target/resources.ap_) with Debian's aapt, from
#    src/main/res and the AARs' res/, and tells Robolectric where they are.
set -eu
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
# R packages that the code names besides the manifest's own.
app_packages=no.dravanor.loyaltyapp:no.dravanor.loyaltyapp.components.identity:no.dravanor.loyaltyapp.components.rewards:no.dravanor.loyaltyapp.components.geofencing:no.dravanor.loyaltyapp.components.shops:app.modules.shared.core.openinghours:com.chivorn.datetimeoptionspicker
mkdir -p "$target/aars" "$target/classes" "$target/generated-sources/r" "$target/classes/com/android/tools"
for file in "$target"/aar-files/*.aar; do
  dir=$target/aars/$(basename "$file" .aar)
  [ "$dir/AndroidManifest.xml" -nt "$file" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$file" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # exit 11: nothing but META-INF in the jar
    [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes" || [ $? -eq 11 ]; }
  done
  touch "$dir/AndroidManifest.xml"
done
tools=$target/build-tools
support=$(grep -rl --include='*.class' 'android/support/' "$target/classes" || true)
if [ -n "$support" ]; then
  unzip -p "$tools/jetifier-core.jar" default.generated.config > "$tools/jetifier.config"
  java -cp "$tools/asm.jar:$tools/asm-commons.jar:$tools/asm-tree.jar:$tools/gson.jar" build/Jetify.java "$tools/jetifier.config" $support
fi
res_args=(-S src/main/res)
packages=$app_packages
for dir in "$target"/aars/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages=$packages:$pkg
done
for dir in $(python3 build/aar_res.py "$target" "$framework"); do res_args+=(-S "$dir"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -A src/main/assets \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
python3 build/r_new_attrs.py "$target/generated-sources/r"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=no.dravanor.loyaltyapp.southbay
PROPS
