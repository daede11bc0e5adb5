#!/usr/bin/env bash
# Unpack AARs and compile Android resources with Debian's aapt (v1).
# Called by exec-maven-plugin in generate-sources; paths relative to ${project.basedir}.
#   $1 = file listing main-scope AARs (':'-separated, written by dependency:build-classpath)
#   $2 = file listing test-only AARs
#   $3 = extra R packages of our own (':'-separated), e.g. com.example.lib
#   $4 = R mode: "extra-packages" (aapt writes a full R.java per package) or
#        "stubs" (one full R; other packages get tiny R classes extending it: far less to compile)
set -euo pipefail
main_list=$1; test_list=$2; own_extra=${3:-}; r_mode=${4:-extra-packages}
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

res_args=(-S src/main/res)
[ -d src/lib/res ] && res_args+=(-S src/lib/res)
pkgs=${own_extra}

unpack() {  # $1 = aar file, $2 = classes dir
  local aar=$1 dest=$T/aar/$(basename "$1" .aar)
  rm -rf "$dest"; mkdir -p "$dest"
  unzip -q -o "$aar" -d "$dest"
  # keep META-INF: Kotlin needs the *.kotlin_module files to see top-level functions (e.g. core-ktx)
  for j in "$dest"/classes.jar "$dest"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  rm -f "$2/META-INF/MANIFEST.MF"
  if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then
    # AARs are built with aapt2; make three aapt2-isms digestible for aapt v1 (same resources, no new attrs):
    #  1. values: shorthand <id name="x"/>            -> <item type="id" name="x"/>
    #  2. values: <attr format=".." name="android:x"/> -> <attr name="android:x"/> (framework attrs can't be re-typed)
    #  3. layout: forward references "@id/x"           -> "@+id/x"
    find "$dest/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dest/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dest/res")
    local p; p=$(grep -o 'package="[^"]*"' "$dest/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs=${pkgs:+$pkgs:}$p
  fi
}
IFS=: read -r -a mains <<< "$(cat "$main_list")"
for a in "${mains[@]}"; do [ -n "$a" ] && unpack "$a" $T/classes; done
IFS=: read -r -a tests <<< "$(cat "$test_list")"
for a in "${tests[@]}"; do [ -n "$a" ] && unpack "$a" $T/test-classes; done

extra=(); [ "$r_mode" = extra-packages ] && extra=(--extra-packages "$pkgs")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  "${extra[@]}" \
  -J $T/generated-sources/r \
  -F $T/resources.ap_

if [ "$r_mode" = stubs ]; then
  # one full R (app package, nested classes made non-final); each other package gets an R whose nested
  # classes extend it: the JVM resolves getstatic pkg/R$id.x through the superclass, javac/kotlinc accept it
  appR=$(find $T/generated-sources/r -name R.java)
  app_pkg=$(sed -n 's/^package \(.*\);/\1/p' "$appR")
  sed -i 's/public static final class /public static class /' "$appR"
  types=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$appR")
  IFS=: read -r -a plist <<< "$pkgs"
  for p in "${plist[@]}"; do
    d=$T/generated-sources/r/${p//.//}; mkdir -p "$d"
    { echo "package $p;"; echo "public final class R {"
      for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
      echo "}"; } > "$d/R.java"
  done
fi
