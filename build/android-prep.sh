#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by maven-antrun-plugin at generate-sources):
#  1. unpacks each AAR's classes.jar into target/classes (Maven puts no AAR on a class path);
#  2. runs Debian's aapt on the manifest, src/main/res and the AARs' res (each AAR's R class is made at
#     the app's build, so aapt makes them here too with --extra-packages): appnovatica.stbp.R, the
#     libraries' R classes and the resource package. Debian's aapt knows the SDK 29 framework and no
#     aapt2 tags: the AARs' res copies lose their SDK 30+ folders (-v31, -v34: they name framework
#     resources SDK 29 lacks) and android:lStar, <macro>s are written out where they are used, <id>
#     becomes <item type="id">, forward @id/ references become @+id/, an android: attribute declared
#     again with a format loses the format, and a fraction dimen becomes an <item> of format fraction;
#  3. points Robolectric at that package (com/android/tools/test_config.properties);
#  4. writes target/classpath.txt, the whole compile class path, for ../shared/pending-errors.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/aar-jars" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

for aar in "$target"/aars/*.aar; do
  jar="$target/aar-jars/$(basename "$aar" .aar).jar"
  if [ ! -f "$jar" ] || [ "$aar" -nt "$jar" ]; then
    unzip -p "$aar" classes.jar > "$jar"
    unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"
  fi
done

res=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-res/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    if [ -d "$dir/res" ]; then
      rm -rf "$dir"/res/*-v3[0-9]
      find "$dir/res" -name '*.xml' -exec sed -n -E \
        's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1([^A-Za-z0-9_])|\2\\1|g#p' {} + > "$dir/macros.sed"
      find "$dir/res" -name '*.xml' -exec sed -i -E -f "$dir/macros.sed" \
        -e '/android:lStar/d' -e '/<macro /d' -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#="@id/#="@+id/#g' -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"

echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
printf "%s:%s" "$target/classes" "$(tr : "\n" < "$target/jar-classpath.txt" | grep -v "\.aar$" | paste -sd:)" > "$target/classpath.txt"
