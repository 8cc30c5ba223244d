#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (exec-maven-plugin, generate-sources), after
# maven-dependency-plugin has listed the AARs in target/aars.path and target/test-aars.path:
# unzips the AARs' classes into target/classes (test-only ones: target/test-classes), merges
# assets, runs Debian's aapt (R.java with constant ids, target/resources.ap_) and writes
# Robolectric's test_config.properties.
set -euo pipefail

BASE=$(cd "${1:?usage: android-resources.sh <project basedir>}" && pwd)
T=$BASE/target
UNPACKED=$T/aar-unpacked
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$T/generated-sources/r
ASSETS=$T/merged-assets
APK=$T/resources.ap_
CFG_DIR=$T/generated-test-resources/android/com/android/tools

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }

aar_files() { if [ -s "$1" ]; then tr ':' '\n' < "$1" | grep -v '^$' || true; fi; }
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

# --- 1. library classes
shopt -s nullglob
rm -rf "$UNPACKED"
mkdir -p "$T/classes" "$T/test-classes"
main_aars=()
unpack() { # <list file> <kind> <classes dir>
  local f d j
  while IFS= read -r f; do
    d=$UNPACKED/$2/$(basename "$f" .aar)/
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d"classes.jar "$d"libs/*.jar; do unzip -qo "$j" -d "$3"; done
    if [ "$2" = main ]; then main_aars+=("$d"); fi
  done < <(aar_files "$1")
}
unpack "$T/aars.path" main "$T/classes"
unpack "$T/test-aars.path" test "$T/test-classes"

# aapt v1 predates the <id name="x"/> shorthand in values files (lifecycle 2.6): write <item type="id">.
for d in "${main_aars[@]}"; do
  for f in "${d}"res/values*/*.xml; do
    sed -i -E 's#<id([[:space:]])#<item type="id"\1#g; s#</id>#</item>#g' "$f"
  done
done

# --- 2. assets
rm -rf "$ASSETS"
mkdir -p "$ASSETS"
for d in "${main_aars[@]}" "$BASE/src/main/"; do
  if [ -d "${d}assets" ]; then cp -R "${d}assets/." "$ASSETS/"; fi
done

# --- 3. aapt
res_args=(-S "$BASE/src/main/res")
packages=()
for d in "${main_aars[@]}"; do
  if [ -d "${d}res" ]; then res_args+=(-S "${d}res"); fi
  pkg=$(manifest_package "${d}AndroidManifest.xml")
  if [ -n "$pkg" ]; then packages+=("$pkg"); fi
done
rm -rf "$GEN" "$APK"
mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${res_args[@]}" -A "$ASSETS" -J "$GEN" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)" -F "$APK"

# --- 4. Robolectric config
mkdir -p "$CFG_DIR"
cat > "$CFG_DIR/test_config.properties" <<CFG
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$APK
android_custom_package=$(manifest_package "$MANIFEST")
CFG
