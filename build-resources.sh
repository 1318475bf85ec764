#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aar, puts their classes on the class paths,
# and builds the resource apk and every R class with Debian's aapt. Called by Maven (generate-sources).
set -euo pipefail
framework=$1
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar-unpacked
exec 9>$t/.resources.lock && flock 9   # builds that run at the same time take turns here
res_args=() packages=()
for scope in main test; do
  dest=$t/classes; [ $scope = test ] && dest=$t/test-classes
  for aar in $t/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$t/aar-unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      unzip -qo "$aar" -d "$dir.tmp"
      for jar in "$dir.tmp"/classes.jar "$dir.tmp"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -qo "$jar" -d $dest; fi
      done
      mv "$dir.tmp" "$dir"
    fi
    if [ $scope = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
rm -rf $t/r.tmp && mkdir -p $t/r.tmp
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res \
  "${res_args[@]}" -A src/main/assets -I "$framework" -F $t/resources.ap_.tmp -J $t/r.tmp \
  ${extra:+--extra-packages "$extra"}
mv $t/resources.ap_.tmp $t/resources.ap_
cp -r $t/r.tmp/. $t/generated-sources/r/ && rm -rf $t/r.tmp
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.ap_
EOF
