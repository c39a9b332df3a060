#!/usr/bin/env bash
# Maven build step: puts the classes of every AAR in target/aars on the class path (target/classes)
# and has aapt write R for the app and each library package, plus the resource package Robolectric reads.
# Usage (from pom.xml): bash scripts/android-resources.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
out=target
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/aar"
res_args=() packages=()
for aar in "$out"/aars/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -A src/main/assets -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
