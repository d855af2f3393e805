#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path and
# builds the app's resources with Debian's aapt, writing R for the app, for every package of the
# app that uses its own R, and for every AAR that has resources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/generated-sources/r $t/classes $t/test-classes
libs=() pkgs=(com.galvimex.andlivegaming com.galvimex.gsm com.galvimex.asyncimageview com.galvimex.netcoinstagramlib com.galvimex.signing)
for a in $t/aar/*.aar; do
  n=$(basename "$a" .aar)
  mkdir -p $t/aar/$n
  (cd $t/aar/$n && unzip -oq ../$n.aar)
  case $n in monitor|espresso-idling-resource) dest=test-classes;; *) dest=classes;; esac
  [ -f $t/aar/$n/classes.jar ] && unzip -oq $t/aar/$n/classes.jar -d $t/$dest -x 'META-INF/*'
  if [ -d $t/aar/$n/res ] && [ -n "$(ls -A $t/aar/$n/res)" ]; then
    libs+=(-S $t/aar/$n/res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$n/AndroidManifest.xml | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J $t/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galvimex.andcafhub
P
