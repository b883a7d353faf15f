#!/usr/bin/env bash
# Starts the stand-in server (stands in for the app's backend: Firebase database and sign-in,
# payment and station services) in the foreground, on 127.0.0.1:5100 and 127.0.0.1:5101.
# Installs its packages (npm ci) first if they are missing.
set -e
cd "$(dirname "${BASH_SOURCE[0]}")"
if [ ! -d node_modules ]; then
  npm ci --no-audit --no-fund >&2
fi
exec node server.js
