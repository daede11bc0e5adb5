#!/usr/bin/env bash
# Copies src/main/java into target/main-java (hard links), less the first-commit files listed in
# src/build/pending.txt that do not compile yet. The list only shrinks.
set -euo pipefail
rm -rf target/main-java; mkdir -p target stubs
cp -al src/main/java target/main-java
grep -v '^#' src/build/pending.txt | while read -r f; do [ -n "$f" ] && rm -f "target/main-java/$f"; done
