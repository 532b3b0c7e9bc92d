#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by maven-antrun-plugin at generate-sources):
#  1. unpacks each AAR's classes.jar into target/classes (Maven puts no AAR on a class path);
#  2. runs Debian's aapt on the manifest and src/main/res: appnovatica.stbp.R and the resource package;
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

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"

echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
printf "%s:%s" "$target/classes" "$(tr : "\n" < "$target/jar-classpath.txt" | grep -v "\.aar$" | paste -sd:)" > "$target/classpath.txt"
