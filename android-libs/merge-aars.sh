#!/bin/bash
# Unpacks each AAR's classes.jar (and libs/*.jar) into one class directory, so that the AARs
# reach the class path as a plain jar.  usage: merge-aars.sh <aar dir> <classes dir>
set -e
aars="$1"; out="$2"
mkdir -p "$out"
tmp=$(mktemp -d)
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  d="$tmp/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$d" 2>/dev/null || true
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
done
rm -rf "$tmp" "$out/META-INF/MANIFEST.MF"
