#!/usr/bin/env bash
# Called by Maven (generate-sources) with every resolved dependency file: puts each AAR's classes
# into target/classes, then links the app's resources with the AARs' through Debian's aapt into
# target/resources.ap_ (read by Robolectric) and R.java files under target/generated-sources/r.
set -eu
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r
res=() n=0
for f in "$@"; do
  [[ $f == *.aar ]] || continue
  n=$((n + 1))
  unzip -qo "$f" -d "target/aar/$n"
  if [ -f "target/aar/$n/classes.jar" ]; then unzip -qo "target/aar/$n/classes.jar" -d target/classes; fi
  if [ -d "target/aar/$n/res" ]; then res+=(-S "target/aar/$n/res"); fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout:com.google.zxing.client.android
