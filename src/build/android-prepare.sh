#!/usr/bin/env bash
# Called by exec-maven-plugin at generate-sources, after maven-dependency-plugin has
# copied the AAR dependencies (main ones and test ones apart) as <artifactId>.aar.
#  1. unpacks each AAR and puts its classes.jar (and libs/*.jar) on the class path by
#     extracting them into target/classes (main) or target/test-classes (test);
#  2. runs Debian's aapt once over the app's res and every library res folder, which
#     writes R.java for the app and for each library package (--extra-packages) with
#     the same ids, and the binary resources apk that Robolectric loads.
set -euo pipefail

aar_main=$1        # target/aar/main
aar_test=$2        # target/aar/test
classes=$3         # ${project.build.outputDirectory}
test_classes=$4    # ${project.build.testOutputDirectory}
manifest=$5        # src/main/AndroidManifest.xml
app_res=$6         # src/main/res
r_dir=$7           # target/generated-sources/r
apk=$8             # target/resources.ap_
framework=${9:-/usr/share/android-framework-res/framework-res.apk}

for tool in aapt unzip; do
  command -v "$tool" >/dev/null ||
    { echo "android-prepare: '$tool' not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-prepare: $framework missing: apt-get install android-framework-res" >&2; exit 1; }

# unpack <aar> <class-dir>: the AAR into a folder of its name, its jars into <class-dir>
unpack() {
  local dir=${1%.aar}
  rm -rf "$dir" && mkdir -p "$dir" "$2"
  unzip -q -o "$1" -d "$dir"
  local jar
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}

res_args=(-S "$app_res")   # the first -S wins where two define the same resource
packages=()
shopt -s nullglob
for aar in "$aar_main"/*.aar; do
  unpack "$aar" "$classes"
  dir=${aar%.aar}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
for aar in "$aar_test"/*.aar; do
  unpack "$aar" "$test_classes"
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi

rm -rf "$r_dir" && mkdir -p "$r_dir" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  -A "$(dirname "$app_res")/assets" \
  "${res_args[@]}" \
  "${extra[@]}" \
  -J "$r_dir" \
  -F "$apk"
