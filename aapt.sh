#!/bin/bash
# Android resources and AAR classes for a plain-Maven build. Run by exec-maven-plugin (generate-sources) in the
# project dir, after maven-dependency-plugin copied every AAR to target/aar/{main,test}/. Argument: android-all jar.
#  1. unzip each AAR; rewrite aapt2-only resource syntax for aapt1; classes.jar + libs/*.jar -> target/classes
#     (test-only AARs -> target/test-classes)
#  2. target/fw-ext.apk: framework attrs/colors newer than aapt's API-29 framework-res.apk, with their real ids
#  3. aapt compiles app res + all AAR res together: R.java for the app package and for every library package
#     (same ids) into target/generated-sources/r, and target/resources.ap_
#  4. Robolectric's com/android/tools/test_config.properties -> resources.ap_ + manifest
# Needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res), unzip, javap.
set -euo pipefail
shopt -s nullglob
t=${2:-target}
# up to date: resources.ap_ newer than this script, the manifest, src/main/res and every AAR (after a version
# change run `mvn clean`: classes of a replaced AAR stay in target/classes)
if [ -f $t/resources.ap_ ] && [ -z "$(find "$0" src/main/AndroidManifest.xml src/main/res src/main/assets $t/aar -newer $t/resources.ap_ | head -1)" ]; then exit 0; fi
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
for a in $t/aar/*/*.aar; do
  x=${a%.aar}; [ -d "$x" ] && continue
  unzip -qo "$a" -d "$x"; [ -d "$x/res" ] || continue
  # aapt2-only resource syntax -> aapt1: <id name=>, format= on android: attrs, % in <dimen>, forward "@id/"
  # references in layouts/colors/..., and <macro> (inlined where used)
  m=$(find "$x/res" -path '*/values*' -name '*.xml' -exec \
      sed -n 's|^ *<macro name="\([^"]*\)">\(.*\)</macro>|s\|@macro/\1\\([<"]\\)\|\2\\1\|g|p' {} +)
  find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e '/<macro /d' {} +
  find "$x/res" ! -path '*/values*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  if [ -n "$m" ]; then find "$x/res" -name '*.xml' -exec sed -i "$m" {} +; fi   # inline <macro> values
done
for j in $t/aar/main/*/classes.jar $t/aar/main/*/libs/*.jar; do unzip -qo "$j" -d $t/classes; done
for j in $t/aar/test/*/classes.jar $t/aar/test/*/libs/*.jar; do unzip -qo "$j" -d $t/test-classes; done
# aapt's framework-res.apk is API 29: API 30+ framework attrs and colors (android:lStar, @android:color/system_*)
# go into a small extra "android" package (id 0x01) with their real ids, read from android-all's android.R.
# (Only compile-time ids: at run time Robolectric uses the real SDK 35 framework.)
FW=/usr/share/android-framework-res/framework-res.apk
if [ ! -f $t/fw-ext.apk ]; then
  d=$t/fw-ext; rm -rf $d; mkdir -p $d/res/values $d/cls
  aapt dump resources $FW | grep 'flags=0x40000000' > $d/public.txt
  unzip -qo "$1" 'android/R$attr.class' 'android/R$color.class' -d $d/cls
  { echo '<resources>'
    for ty in attr color; do
      max=$(sed -n "s/.*spec resource 0x\([0-9a-f]*\) android:$ty\/.*/\1/p" $d/public.txt | sort | tail -1)
      javap -constants -cp $d/cls "android.R\$$ty" | sed -n 's/.*int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' |
      while read n v; do if [ $v -gt $((16#$max)) ]; then
        if [ $ty = attr ]; then printf '<attr name="%s"/>' $n; else printf '<color name="%s">#0000</color>' $n; fi
        printf '<public type="%s" name="%s" id="0x%08x"/>\n' $ty $n $v; fi; done
    done
    echo '</resources>'; } > $d/res/values/values.xml
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $d/AndroidManifest.xml
  aapt package -f -x -M $d/AndroidManifest.xml -S $d/res -F $t/fw-ext.apk
fi
pkgof() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
res=() libs=()
for d in $t/aar/main/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then libs+=("$(pkgof "$d/AndroidManifest.xml")"); fi
done
aapt package -f -m --auto-add-overlay \
  --extra-packages "$(printf '%s\n' "${libs[@]}" | sort -u | paste -sd:)" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I $FW -I $t/fw-ext.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ 2> $t/aapt.log || { cat $t/aapt.log; exit 1; }
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$(realpath $t)/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$(pkgof src/main/AndroidManifest.xml)" \
  > $t/test-classes/com/android/tools/test_config.properties
