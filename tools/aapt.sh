#!/usr/bin/env bash
# Runs in Maven's initialize phase, after dependency:copy-dependencies copied every AAR to target/aars/*.aar
#  - puts every AAR's classes.jar (+ libs/*.jar) into target/classes  -> on compile AND test class path
#  - aapt2-compiles every AAR res/ and the app res/, links them against the API 29 framework-res.apk
#    -> target/resources.apk (binary resources + assets) and R.java for the app packages and every AAR package
#  - writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.pellavia.www.company.gpga
M=pellavia/src/main
pkgs=com.pellavia.comm:$APP_PKG.news:$APP_PKG.mine:$APP_PKG.media:$APP_PKG.volunteer     # app code packages that import <pkg>.R
rm -rf $T/flat $T/aar $T/generated-sources/r $T/generated-sources/binding
mkdir -p $T/flat $T/aar $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
# Jetifier: some AARs (refresh-layout-kernel 2.1.0) still reference android.support.* (Gradle would jetify them)
jet=()
for a in $T/aars/*.aar; do
  case $(basename "$a") in androidx.*) continue;; esac
  if unzip -p "$a" classes.jar > $T/tmp.jar && [ "$(unzip -p $T/tmp.jar | grep -ac 'android/support/')" != 0 ]; then
    jet+=("$a" "$a.jetified"); fi
done
if [ ${#jet[@]} -gt 0 ]; then
  java -cp "$1" tools/Jetify.java "${jet[@]}"
  for ((i=0; i<${#jet[@]}; i+=2)); do mv "${jet[i+1]}" "${jet[i]}"; done
fi
rm -f $T/tmp.jar
overlays=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n/
  unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    aapt2 compile --dir "$d"res -o $T/flat/$n.zip
    overlays+=(-R $T/flat/$n.zip)
  fi
  if [ -s "$d"R.txt ]; then
    pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)"
  fi
done
pkgs=$(echo "$pkgs" | tr ':' '\n' | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
aapt2 compile --dir $M/res -o $T/flat/app.zip
aapt2 link -I "$FW" --manifest $M/AndroidManifest.xml \
  "${overlays[@]}" -R $T/flat/app.zip --auto-add-overlay \
  -A $M/assets \
  --java $T/generated-sources/r --extra-packages "$pkgs" \
  -o $T/resources.apk
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/$M/AndroidManifest.xml
android_custom_package=$APP_PKG
P
python3 tools/bindings.py $T/generated-sources/binding $M/res night/src/main/java $M/java stubs/java
