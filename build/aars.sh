#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/main and $1/test. Their classes go on the class path
# ($2/classes; $2/test-aar-classes, which surefire adds), their res/ to aapt, which writes R for
# the app and every library into $2/generated-sources/r, and to $2/resources.apk the resources
# that Robolectric loads.
set -euo pipefail
aars=$1 target=$2
res=(-S src/main/res) packages=()
for kind in main test; do
  classes=$target/classes; [ $kind = test ] && classes=$target/test-aar-classes
  mkdir -p "$classes"
  for aar in "$aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
    if [ $kind = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" -F "$target/resources.apk"
