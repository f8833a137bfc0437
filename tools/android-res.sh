#!/usr/bin/env bash
# Android resources for the Maven build (called by pom.xml in generate-sources):
#  1. unpacks the aars that maven-dependency-plugin copied (classes onto the classpath),
#  2. rewrites the libraries' res/ for Debian's aapt (AOSP 10, knows no aapt2 syntax),
#  3. runs aapt: R.java for the app and the project's own R packages, and the resource table
#     (target/resources.ap_) that Robolectric loads,
#  4. writes each library's R, cut to that aar's R.txt, with the values of the app's R.
# Usage: tools/android-res.sh <target dir> <extra R packages, ':'-separated>
set -euo pipefail
T=$1
EXTRA=$2
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
STAMP=$T/android-res.stamp

# nothing changed since the last run: keep its output
if [ -f "$STAMP" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$T/aars" -newer "$STAMP" -print -quit)" ]; then
  exit 0
fi
command -v aapt >/dev/null || { echo "aapt is missing (apt-get install aapt android-framework-res)" >&2; exit 1; }

rm -rf "$T/aar" "$T/aar-res" "$GEN" "$T/r-txt"
mkdir -p "$T/aar" "$T/aar-res" "$GEN" "$T/r-txt" "$T/classes" "$T/test-classes"

unpack() { # aar, classes dir
  local name dir
  name=$(basename "$1" .aar)
  dir=$T/aar/$name
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2"
  done
  rm -f "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA "$2"/META-INF/MANIFEST.MF
  return 0
}
for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$T/classes"; done
# SmartRefreshLayout is published against the old support library: point it at androidx
java tools/Jetify.java "$T/classes/com/scwang"
for aar in "$T"/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$T/test-classes"; done
rm -rf "$T/aar-test" && mkdir "$T/aar-test"
for aar in "$T"/aars/test/*.aar; do [ -f "$aar" ] && mv "$T/aar/$(basename "$aar" .aar)" "$T/aar-test/"; done

# android: attributes that API 29's framework does not define
NEW_ATTRS='lStar|fontVariationSettings|ttcIndex|dialogCornerRadius|windowLayoutInDisplayCutoutMode|textFontWeight|fontProviderSystemFontFamily'
RES_DIRS=()
for dir in "$T"/aar/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "$T/aar-res/$name"
  RES_DIRS+=(-S "$T/aar-res/$name")
  find "$T/aar-res/$name" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
    s{<macro name="([^"]+)">(.*?)</macro>}{$m{$1}=$2; ""}gse;
    s{\@macro/([A-Za-z0-9_.]+)}{$m{$1} // $&}ge;
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id name="([^"]+)">\s*</id>}{<item type="id" name="$1"/>}g;
    s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
    s{<attr format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
    s{<dimen name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    s{\s*<item name="android:(?:'"$NEW_ATTRS"')"[^>]*>[^<]*</item>}{}g;'
  find "$T/aar-res/$name" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
    s{"\@id/}{"\@+id/}g;
    s{\s+android:(?:'"$NEW_ATTRS"')="[^"]*"}{}g;'
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_DIRS[@]}" \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T/r-txt" \
  ${EXTRA:+--extra-packages "$EXTRA"}

APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
done_pkgs=" $APP ${EXTRA//:/ } "
for dir in "$T"/aar/*/; do
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  case "$done_pkgs" in *" $pkg "*) continue ;; esac
  done_pkgs+="$pkg "
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3
      if (!(k in val) || seen[k]++) next
      if (!($2 in body)) types[++n] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) print "  public static final class " types[i] " {\n" body[types[i]] "  }"
      print "}"
    }' "$T/r-txt/R.txt" "$dir/R.txt" > "$out"
done
touch "$STAMP"
