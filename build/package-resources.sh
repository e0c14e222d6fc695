#!/usr/bin/env bash
# Packages the manifest and src/main/res with Debian's aapt into the resource apk that
# Robolectric loads, each resource at the id that R.java gives it, through a public.xml
# derived here from R.java (a style's underscores stand for its dots). Also puts
# androidx.test:monitor's classes and Robolectric's test_config.properties where the tests find them.
# Usage, from the project root: bash build/package-resources.sh ANDROID_ALL_JAR MONITOR_AAR
set -euo pipefail
public=target/public-res
mkdir -p "$public/values" target/monitor target/test-classes/com/android/tools
awk 'BEGIN { print "<resources>" }
  /static final class/ { type = $5 }
  /public static int/ {
    name = $4; id = $6; sub(/;/, "", id)
    if (type == "style") gsub(/_/, ".", name)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", type, name, id
  }
  END { print "</resources>" }' src/main/java/co/cyleno/app/R.java > "$public/values/public.xml"
aapt package -f -M src/main/AndroidManifest.xml -S "$public" -S src/main/res --auto-add-overlay -I "$1" -F target/resources.ap_
(cd target/monitor && jar xf "$2" classes.jar)
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=co.cyleno.app
END
