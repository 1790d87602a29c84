#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each AAR's classes on the class path, runs Debian's aapt on
# the manifest, res/ (with each AAR's res/) and assets/ to make R and the compiled resources, and writes R2 copies.
# Usage: tools/build-res.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1; framework=$2
cd "$(dirname "$0")/.."
classes=$target/classes; testclasses=$target/test-classes; gen=$target/generated-sources/r
mkdir -p "$classes" "$testclasses" "$gen"

# Classes that stubs/ defines itself are not taken from the AARs.
excludes=()
while IFS= read -r f; do
  c=${f#stubs/}; c=${c%.java}; excludes+=("$c.class" "$c\$*.class")
done < <(find stubs -name '*.java' 2>/dev/null)

resdirs=(); packages=()
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar); aar=$target/aar/$name
  [ -d "$aar" ] && [ "$aar" -nt "$file" ] || { rm -rf "$aar"; mkdir -p "$aar"; unzip -qo "$file" -d "$aar"; }
  dest=$classes; case $name in androidx.*) dest=$testclasses;; esac
  marker=$dest/.unpacked-$name
  if [ ! -e "$marker" ] || [ "$file" -nt "$marker" ]; then
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -d "$dest" ${excludes[@]+-x "${excludes[@]}"} 2>/dev/null || true
    done
    touch "$marker"
  fi
  [ "$dest" = "$testclasses" ] && continue
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    resdirs+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done

# R packages the code names besides the manifest's own.
packages+=(com.prinetra.gaokao com.prinetra.university.common_work com.prinetra.university.component_form
  com.prinetra.university.component_live com.prinetra.university.component_match com.prinetra.university.componet_univ
  com.prinetra.university.plugwidget com.tornetec.besttimer.pluginwidget com.github.barteksc.pdfviewer)

[ -f src/main/AndroidManifest.xml ] || exit 0
res=(); [ -d src/main/res ] && res=(-S src/main/res)
[ -d src/main/assets ] && res+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${resdirs[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"

# R2: ButterKnife's copy of R with constant fields, in the packages whose files import it.
for p in common_work component_form component_match; do
  dir=$gen/com/prinetra/university/$p
  sed -e 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done
