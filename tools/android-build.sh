#!/bin/sh
# Run by Maven (generate-sources): unpacks the AARs onto the classpath, builds the database asset
# from its SQL, runs Debian's aapt to make R and target/resources.ap_, and points Robolectric at them.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar/x $T/assets $T/generated-sources/r
mkdir -p $T/aar/x $T/assets $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
RES="" PKGS=""
for aar in $T/aar/all/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/x/$name
  unzip -q -o "$aar" -d "$dir"
  out=$T/test-classes; [ -f $T/aar/main/$name.aar ] && out=$T/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $out; done
  [ -d "$dir/res" ] && RES="$RES -S $dir/res"
  [ -s "$dir/R.txt" ] && PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
cp -r src/main/assets/. $T/assets/
sqlite3 $T/assets/montseratreg.ttf < src/main/sql/quiz_database.sql
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $RES -A $T/assets \
  --extra-packages "${PKGS#:}" -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
