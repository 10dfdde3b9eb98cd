#!/usr/bin/env bash
# Unpacks the AAR dependencies, links their resources with the app's through aapt2 into one
# resources apk and the R classes, and writes Robolectric's test_config.properties.
# Run by Maven (exec-maven-plugin, generate-sources) from the project directory.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar-unpacked $t/aapt2-compiled $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/generated-sources/lib-r

unpack() { # $1 aar file, $2 class output dir
  local name dir
  name=$(basename "$1" .aar)
  dir=$t/aar-unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o $t/aapt2-compiled/$name.zip
    fi
  fi
}
for aar in $t/aar/main/*.aar; do unpack "$aar" $t/classes; done
for aar in $t/aar/all/*.aar; do
  [ -f "$t/aar/main/$(basename "$aar")" ] || unpack "$aar" $t/test-classes
done

rm -f $t/aapt2-compiled/app.zip
if [ -d src/main/res ]; then aapt2 compile --dir src/main/res -o $t/aapt2-compiled/app.zip; fi
overlays=()
for z in $t/aapt2-compiled/*.zip; do
  [ "$z" = "$t/aapt2-compiled/app.zip" ] || overlays+=(-R "$z")
done
[ -f $t/aapt2-compiled/app.zip ] && overlays+=(-R $t/aapt2-compiled/app.zip)
rm -rf $t/generated-sources/r/* $t/generated-sources/lib-r/*
aapt2 link -o $t/resources.ap_ -I "$framework" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${overlays[@]}" --java $t/generated-sources/r --output-text-symbols $t/R.txt
python3 scripts/library-r.py $t
cp src/main/AndroidManifest.xml $t/AndroidManifest.xml
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$t/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=mx.gob.peltenia
PROPS
