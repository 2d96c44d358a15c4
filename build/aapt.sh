#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in target/aars,
# puts their classes into target/classes, and compiles the app's resources with those of the AARs
# into the R classes (target/generated-sources/r) and target/resources.ap_ for Robolectric.
set -e
target=$1
framework=$2
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
res="-S src/main/res"
packages=""
# The stand-ins in stubs/ keep their own attributes in stubs/res, with an R class for each package
# listed in stubs/res-packages.txt.
if [ -d stubs/res ]; then
  res="$res -S stubs/res"
  packages=$(grep -v '^#' stubs/res-packages.txt | paste -sd: -)
fi
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then
        # exit code 11: the jar has no META-INF to leave out
        unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]
      fi
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res="$res -S $dir/res"
  fi
  if [ -s "$dir/R.txt" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages${packages:+:}$package"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml $res $assets \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$packages"
