#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by maven-antrun-plugin at generate-sources):
#  1. unpacks each AAR's classes.jar into target/classes (Maven puts no AAR on a class path);
#  2. runs Debian's aapt on the manifest, src/main/res and the AARs' res (each AAR's R class is made at
#     the app's build, so aapt makes them here too with --extra-packages): appnovatica.stbp.R, the
#     libraries' R classes and the resource package. Debian's aapt knows the SDK 29 framework and no
#     aapt2 tags: the AARs' res copies lose android:lStar and <macro>, and <id> becomes <item type="id">.
#     material's res needs appcompat's, which the build leaves out, so it is not merged;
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
  case "$name" in material-*) continue ;; esac
  dir="$target/aar-res/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e '/android:lStar/d' -e '/<macro /d' -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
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
