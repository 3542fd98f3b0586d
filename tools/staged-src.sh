#!/usr/bin/env bash
# Staged build: copies src/main/java to <build-dir>/staged-src less the files listed in
# tools/not-yet-compiling.txt (paths relative to src/main/java, one a line, # comments), so that
# kotlinc and javac both build the same tree. The list only shrinks; once it is empty it goes.
# usage: staged-src.sh <basedir> <build-dir>
set -euo pipefail
base=$(cd "$1" && pwd); out=$2
rm -rf "$out/staged-src"; mkdir -p "$out"
cp -r "$base/src/main/java" "$out/staged-src"
n=0
if [ -f "$base/tools/not-yet-compiling.txt" ]; then
  while IFS= read -r f; do
    f=${f%%#*}; f=$(echo "$f" | xargs)
    [ -n "$f" ] || continue
    rm -f "$out/staged-src/$f"; n=$((n + 1))
  done < "$base/tools/not-yet-compiling.txt"
fi
echo "staged-src: $n files of src/main/java left out (tools/not-yet-compiling.txt)"
