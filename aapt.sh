#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (Maven puts none on a class path): its classes go into
# target/classes (androidx.test's monitor into target/test-classes), its res to aapt. Debian's aapt
# then compiles the app's resources with them, writing R for the app and for each AAR package into
# target/generated-sources/r, and the resource APK that Robolectric reads.
# Usage: aapt.sh <folder holding the AAR files>
set -euo pipefail
cd "$(dirname "$0")"
aars=$1
res=(-S src/main/res)
packages=()
for file in "$aars"/*.aar; do
  dir=${file%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$file" -d "$dir"
  classes=target/classes
  case $(basename "$dir") in androidx.test.*) classes=target/test-classes ;; esac
  mkdir -p "$classes"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
# The app holds its own Manifest class, so the one aapt writes for the declared permissions goes.
rm -f target/generated-sources/r/com/altenex/propertymanagementhelper/Manifest.java
