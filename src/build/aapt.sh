#!/usr/bin/env bash
# Compiles the app's resources with those of the unpacked AARs (Debian's aapt v1): generates R for
# the app and for each library package, and the packaged resources that Robolectric loads.
# Usage: aapt.sh <unpacked AAR dir> <R source dir> <resources.ap_>
set -euo pipefail
aars=$1 out=$2 apk=$3
res=() packages=()
for d in "$aars"/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && packages+=("$p")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$apk"
