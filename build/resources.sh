#!/bin/bash
# Unpacks the AARs (their classes into the output folders), makes R.java (for the app, the ads
# demo and each AAR's package) and the resource APK with Debian's aapt, then writes the
# test_config.properties through which Robolectric finds them.
set -e
base=$1; target=$2; framework=$3
aar=$target/aar; res=$target/aar-res; out=$target/generated-sources/r
# Nothing to do when the inputs are those of the last run (keeps the compilers' work incremental).
stamp=$( (cd "$base" && find src/main/res src/main/assets src/main/AndroidManifest.xml build -type f | sort | xargs md5sum; md5sum "$target"/*aar-files/* "$target"/jetify/*.jar) | md5sum)
[ -f "$target/res.stamp" ] && [ "$(cat "$target/res.stamp")" = "$stamp" ] && [ -f "$target/classes/androidx/appcompat/app/AppCompatActivity.class" ] && exit 0
rm -rf "$aar" "$res" "$out"; mkdir -p "$aar" "$res" "$out" "$target/classes" "$target/test-classes"
unpack() { # aar file, folder for its classes
  local d=$aar/$(basename "$1" .aar)
  mkdir -p "$d"; (cd "$d" && jar xf "$1")
  [ -f "$target/jetify/$(basename "$1" .aar).jar" ] && cp "$target/jetify/$(basename "$1" .aar).jar" "$d/classes.jar"
  [ -f "$d/classes.jar" ] && (cd "$2" && jar xf "$d/classes.jar")
  return 0
}
for f in "$target"/aar-files/*.aar; do unpack "$f" "$target/classes"; done
for f in "$target"/test-aar-files/*.aar; do unpack "$f" "$target/test-classes"; rm -rf "$aar/$(basename "$f" .aar)"; done
args=(); pkgs=com.qx.toponads
for d in "$aar"/*/; do
  n=$(basename "$d")
  [ -s "$d/R.txt" ] && pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$res/$n"
    # Debian's aapt rejects <id name="x"/> in values files; the same id as an item passes.
    find "$res/$n" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)"></id>#<item type="id" name="\1"/>#g' {} +
    args+=(-S "$res/$n")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" -A "$base/src/main/assets" -I "$framework" \
  -J "$out" --extra-packages "$pkgs" -F "$target/resources.ap_"
conf=$target/test-classes/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<END
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.ralravel.calendar
END
echo "$stamp" > "$target/res.stamp"
