#!/bin/bash
# Unpacks each AAR's classes.jar (and libs/*.jar) into one class directory, so that the AARs
# reach the class path as a plain jar. A class that two AARs hold is kept from the first in name order:
# androidx core's before the support library's older copies (support-compat), which lack later members.
# usage: merge-aars.sh <aar dir> <classes dir>
set -e
aars="$1"; out="$2"
# The directory holds nothing but this merge, so it is made anew (no class of a replaced AAR stays).
rm -rf "$out"; mkdir -p "$out"
tmp=$(mktemp -d)
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  d="$tmp/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$d" 2>/dev/null || true
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -n "$jar" -d "$out"
  done
done
rm -rf "$tmp" "$out/META-INF/MANIFEST.MF"
