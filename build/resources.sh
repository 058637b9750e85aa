#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their classes
# on the class path, makes R and the resource apk with Debian's aapt from the app's res and theirs,
# and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar; gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen" "$root/src/main/assets"

stamp=$aars/.unpacked
if [ ! -f "$stamp" ] || [ -n "$(find "$aars" -maxdepth 1 -name '*.aar' -newer "$stamp")" ]; then
  for aar in "$aars"/*.aar; do
    dir=${aar%.aar}; rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    case $(basename "$dir") in monitor-*|espresso-*) out=$target/test-classes ;; *) out=$target/classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*.version' 'META-INF/MANIFEST.MF'
    # Debian's aapt (v1) reads neither API 30+ folders nor some newer forms: rewrite them.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -maxdepth 1 -type d -name '*-v3?' -exec rm -rf {} +
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#"@id/#"@+id/#g'
      find "$dir/res" -path '*values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1">\2</item>#g'
      # material's <macro>s: each name stands for its value, in every file
      if grep -q '<macro ' "$dir/res/values/values.xml" 2>/dev/null; then
        python3 - "$dir/res" <<'PY'
import glob, re, sys
values = sys.argv[1] + "/values/values.xml"
macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(values).read()))
for p in glob.glob(sys.argv[1] + "/**/*.xml", recursive=True):
    s = open(p).read()
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    for _ in range(3):
        t = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    if t != s:
        open(p, 'w').write(t)
PY
      fi
    fi
  done
  touch "$stamp"
fi

# R and the resource apk are made again only when the app's resources or the AARs change.
sum=$( (cd "$root/src/main" && find AndroidManifest.xml res assets -type f -exec md5sum {} + | sort; ls "$aars"; md5sum "$root/build/resources.sh") | md5sum | cut -d' ' -f1)
if [ "$(cat "$target/resources.sum" 2>/dev/null)" != "$sum" ]; then
  res=(); pkgs=()
  for dir in "$aars"/*/; do
    dir=${dir%/}
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"); fi
  done
  extra=$(IFS=:; echo "${pkgs[*]}")
  aapt package -f -m --auto-add-overlay --min-sdk-version 21 -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$root/src/main/res" "${res[@]}" \
    -A "$root/src/main/assets" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
  # core reads this field, whose attr was dropped above for aapt
  core=$gen/androidx/core/R.java
  grep -q 'ColorStateListItem_android_lStar' "$core" || \
    sed -i 's/\(public static final int ColorStateListItem_lStar *= *\)\([^;]*\);/&\n        public static final int ColorStateListItem_android_lStar = \2;/' "$core"
  rm -rf "$target/r-classes" && mkdir -p "$target/r-classes"
  find "$gen" -name '*.java' > "$target/r-sources.txt"
  javac -nowarn -encoding UTF-8 -d "$target/r-classes" @"$target/r-sources.txt"
  echo "$sum" > "$target/resources.sum"
fi
cp -r "$target/r-classes/." "$target/classes/"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.teltator.italiandictionary
PROPS
