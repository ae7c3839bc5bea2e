#!/bin/bash
# Staged compile: copies src/main/java into target/app-src, less the first-commit files that are still out of
# the build. The list is out-of-build.txt at the project's root: one path (relative to src/main/java) or folder
# (ending in /) a line; '#' starts a comment (the reason). Runs in generate-sources (exec-maven-plugin).
set -euo pipefail
BASE=${1:-$(pwd)}
OUT=$BASE/target/app-src
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort \
  | awk 'FILENAME != "-" { sub(/#.*/, ""); gsub(/[ \t]+$/, ""); if ($0 != "") out[++n] = $0; next }
         { for (i = 1; i <= n; i++) {
             p = out[i]
             if ($0 == p || (substr(p, length(p)) == "/" && index($0, p) == 1)) next
           }
           print }' "$BASE/out-of-build.txt" - \
  | tar -cf - -T - | tar -xf - -C "$OUT"
