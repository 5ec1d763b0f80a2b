#!/usr/bin/env bash
# Build step run by Maven (initialize): puts the AAR libraries' classes on the class path,
# compiles the app's and the libraries' resources with Debian's aapt into target/resources.ap_,
# writes the libraries' R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aars $t/test-libs $t/r-src
mkdir -p $t/aars $t/test-libs $t/r-src $t/classes/com/android/tools

list() { tr ':' '\n' < "$1"; echo; }
runtime=$(list $t/aars.txt)
res_args=(-S src/main/res)
packages=()
for aar in $runtime; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$t/aars/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d $t/classes; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  case "$pkg" in com.ralravex.stickerdrop|androidx.recyclerview|"") ;; *) packages+=("$pkg") ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    rm -rf "$dir"/res/*-v31
    res_args+=(-S "$dir/res")
  fi
done
for aar in $(list $t/test-aars.txt); do
  case "$runtime" in *"$aar"*) continue ;; esac
  unzip -q -o "$aar" classes.jar -d $t/aars/test && unzip -q -o $t/aars/test/classes.jar -d $t/test-libs
done

# Rewrites that Debian's aapt (v1) needs in the libraries' resources.
python3 build/fix_res.py $t/aars

aapt package -f --auto-add-overlay --no-version-vectors --min-sdk-version 24 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" -J $t/r-src --custom-package com.google.android.material -F $t/resources.ap_

full=$t/r-src/com/google/android/material/R.java
mkdir -p "$(dirname "$full")" && mv $t/r-src/R.java "$full"
sed -i 's/public static final class/public static class/' "$full"
types=$(sed -n 's/.*public static class \([a-z_]*\) {.*/\1/p' "$full")
for pkg in "${packages[@]}"; do
  [ "$pkg" = com.google.android.material ] && continue
  out=$t/r-src/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  { echo "package $pkg; public final class R {"
    for ty in $types; do echo " public static final class $ty extends com.google.android.material.R.$ty {}"; done
    echo "}"; } > "$out"
done
android_all=$(cat $t/android-all.txt)
find $t/r-src -name R.java > $t/r-sources.txt
javac -nowarn -encoding UTF-8 -cp "$android_all" -d $t/classes @$t/r-sources.txt

cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.ralravex.stickerdrop
PROPS
