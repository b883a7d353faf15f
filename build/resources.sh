#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs and the apklib that Maven copied to target/deps,
# then makes R and the resource APK with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
D=$T/deps
X=$D/unpacked
rm -rf "$X" && mkdir -p "$X" $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
unzip -qo $D/support-v4.aar 'classes.jar' 'libs/*' -d $X/support-v4
unzip -qo $D/calligraphy.aar -d $X/calligraphy
unzip -qo $D/library.apklib -d $X/viewpagerindicator
unzip -qo $D/monitor.aar classes.jar -d $X/monitor
for jar in $X/support-v4/classes.jar $X/support-v4/libs/*.jar $X/calligraphy/classes.jar; do
  unzip -qqo "$jar" -d $T/classes
done
unzip -qqo $X/monitor/classes.jar -d $T/test-classes
# The app uses CirclePageIndicator and its PageIndicator interface; the rest of the apklib does not compile here.
VPI=$T/generated-sources/viewpagerindicator/com/viewpagerindicator
mkdir -p $VPI
cp $X/viewpagerindicator/src/com/viewpagerindicator/{CirclePageIndicator,PageIndicator}.java $VPI/
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res -S $X/calligraphy/res -S $X/viewpagerindicator/res \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages uk.co.chrisjenx.calligraphy:com.viewpagerindicator \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.mainslib.app
PROPS
