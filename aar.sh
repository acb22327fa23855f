#!/usr/bin/env bash
# Build step for AAR dependencies (run by exec-maven-plugin in generate-sources).
# Input: target/aars.txt, the ':'-separated list of every AAR Maven resolved (dependency:build-classpath,
# includeTypes=aar, in Maven's dependency order). Output:
#  - the classes of each AAR (classes.jar + libs/*.jar) unzipped into target/classes: javac and surefire see them;
#  - R.java for the app and for every library package with an R.txt (target/generated-sources/r);
#  - target/resources.ap_, the binary resources apk Robolectric loads (see test_config.properties).
# Usage: aar.sh <project basedir> <project build dir>
set -euo pipefail
base=$1 out=$2
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] ||
  { echo "need Debian's aapt and unzip: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
classes=$out/classes gen=$out/generated-sources/r
rm -rf "$out/aar" && mkdir -p "$out/aar" "$classes" "$gen"

res=() assets=() pkgs=() i=0
mapfile -t aars < <(tr : "\n" < "$out/aars.txt")
for a in "${aars[@]}"; do
  i=$((i + 1)) d=$out/aar/$(printf %02d $i)-$(basename "$a" .aar)   # two different runtime-1.1.1.aar exist
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$classes"; fi
  done
  # first -S wins in aapt: the app's res, then the libraries in Maven's dependency order
  if [ -n "$(find "$d/res" -type f 2>/dev/null | head -1)" ]; then res+=(-S "$d/res"); fi
  if [ -n "$(find "$d/assets" -type f 2>/dev/null | head -1)" ]; then assets+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -F "$out/resources.ap_"
# the app keeps its own checked-in Manifest class (src/main/java/com/zy/lcdriver/Manifest.java)
rm -f "$gen/com/zy/lcdriver/Manifest.java"
