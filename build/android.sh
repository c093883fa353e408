#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes into
# target/classes (and so on the class paths), the test-only ones' into target/test-classes, and has Debian's aapt make the R classes and
# target/resources.ap_ from src/main/res and every AAR's res.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Each build starts from the AAR classes alone, so no class of an earlier build (of a file since left out) is seen
rm -rf "$T/classes" "$T/kotlin-classes"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res_args=(-S src/main/res)
packages="com.quaronia.finevideo com.dalnoto.mpx com.dalnoto.mpx.substitute com.quaronia.substitute com.quaronia.base com.yao.guang com.yao.guang.adsource.baidusource com.yao.guang.adsource.kuaishousource com.qq.e org.litepal com.zhpan.bannerview"
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d="$T/aar/$n"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    # aapt 1 rejects <id name="x"/> in values files
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && packages="$packages $p"
done
# Test-only AARs (Robolectric's androidx.test monitor): classes onto the test class path
for f in "$T"/test-aars/*.aar; do
  [ -f "$f" ] && unzip -qo -p "$f" classes.jar > "$T/test-aar.jar" && unzip -qo "$T/test-aar.jar" -d "$T/test-classes" && rm "$T/test-aar.jar"
done
extra=$(echo $packages | tr ' ' '\n' | sort -u | grep -vx com.quaronia.finevideo | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -F "$T/resources.ap_" -J "$T/generated-sources/r" \
  --extra-packages "$extra"
