#!/usr/bin/env bash
# Runs CMD ARGS... with the stand-in server up (it stands in for the app's backend: Firebase
# database and sign-in, payment and station services). If nothing listens on 127.0.0.1:5100, it
# starts the server in the background (log: target/stand-in-server.log), waits for "ready" (30 s
# at most), runs the command in the current folder, then stops the server it started.
# Exits with the command's exit code. Usage, from the project root:
#   bash stubs/server/with-server.sh mvn -B test
set -u
if [ $# -eq 0 ]; then
  echo "usage: $0 CMD [ARGS...]" >&2
  exit 2
fi
DIR="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
ROOT="$(cd "$DIR/../.." && pwd)"

listening() { (exec 3<>/dev/tcp/127.0.0.1/5100) 2>/dev/null; }

PID=""
stop() {
  if [ -n "$PID" ]; then
    kill "$PID" 2>/dev/null
    wait "$PID" 2>/dev/null
  fi
}
trap stop EXIT

if ! listening; then
  if [ ! -d "$DIR/node_modules" ]; then
    (cd "$DIR" && npm ci --no-audit --no-fund) >&2 || exit 1
  fi
  mkdir -p "$ROOT/target"
  LOG="$ROOT/target/stand-in-server.log"
  (cd "$DIR" && exec node server.js) >"$LOG" 2>&1 &
  PID=$!
  for _ in $(seq 1 60); do
    grep -qx ready "$LOG" && break
    if ! kill -0 "$PID" 2>/dev/null; then
      echo "stand-in server exited; see $LOG" >&2
      tail -n 20 "$LOG" >&2
      PID=""
      exit 1
    fi
    sleep 0.5
  done
  if ! grep -qx ready "$LOG"; then
    echo "stand-in server not ready after 30 s; see $LOG" >&2
    exit 1
  fi
  echo "stand-in server started (pid $PID, log $LOG)" >&2
fi

"$@"
exit $?
