#!/bin/bash
# Android build steps Maven has no plugin for: unpacks the AARs that maven-dependency-plugin copied to
# target/aar-files, puts their classes on the class path, makes R and the resource apk with aapt, and writes
# the file Robolectric reads to find the app's manifest and resources.
set -euo pipefail
framework=$1
t=target
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res_args=() packages=()
for aar in $t/aar-files/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [[ ! -d $dir ]]; then
    unzip -q -o "$aar" -d "$dir"
    out=$t/test-classes
    [[ -f $t/aar-files/main/$name.aar ]] && out=$t/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [[ -f $jar ]]; then unzip -q -o "$jar" -d "$out" -x 'META-INF/*' >/dev/null 2>&1 || [[ $? == 11 ]]; fi
    done
  fi
  [[ -f $t/aar-files/main/$name.aar ]] || continue
  [[ -d $dir/res ]] && res_args+=(-S "$dir/res")
  if [[ -s $dir/R.txt ]]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra" \
  -S src/main/res "${res_args[@]}" -A src/main/assets
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.evdara.bbzf
PROPS
