#!/usr/bin/env bash
# Run by Maven in target/: unpacks each AAR that copy-dependencies put in aars/, puts its classes
# on the class path (classes/), and compiles its res/ with the app's into R classes and the
# resource package that Robolectric loads through test_config.properties.
set -e
base=$1 framework=$2
mkdir -p classes/com/android/tools generated-sources/r
S=; P=
for a in aars/*/*.aar; do
  d=aar/$(basename "$a" .aar); rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  [ ! -d "$d/res" ] || S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" $S -A "$base/src/main/assets" -J generated-sources/r \
  --custom-package com.brinotor.developer --extra-packages "${P#:}" -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.brinotor.developer\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > classes/com/android/tools/test_config.properties
