// Stands in for the app's backend on this machine (loopback only), in the foreground:
// - 127.0.0.1:5100: the Firebase realtime database (firebase-server, seeded from seed.json);
//   the app's app_WSRoot is http://localhost:5100, so the client's namespace is "localhost:5100".
// - 127.0.0.1:5101: Firebase password sign-in (auth.js, under /v2/<namespace>/), the payment
//   service and the station service (services.js).
// Prints "ready" once both ports listen.
const fs = require('fs');
const http = require('http');
const path = require('path');
const FirebaseServer = require('firebase-server');
const { createAuth } = require('./auth');
const { createServices } = require('./services');

const HOST = '127.0.0.1';
const DB_PORT = 5100;
const SERVICES_PORT = 5101;
// Shared by firebase-server (checks tokens) and the sign-in stand-in (makes them). Local only.
const AUTH_SECRET = 'stand-in-secret-not-for-production';

const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'seed.json'), 'utf8'));
delete seed._comment;

// The name is sent in the handshake as the host the client goes on using: it must be this one.
const db = new FirebaseServer({ port: DB_PORT, address: HOST }, `localhost:${DB_PORT}`, seed);
db.setAuthSecret(AUTH_SECRET);

const auth = createAuth(AUTH_SECRET);
const services = createServices(db.baseRef);

function send(res, status, body) {
  const html = typeof body === 'string';
  res.writeHead(status, { 'Content-Type': html ? 'text/html; charset=utf-8' : 'application/json; charset=utf-8' });
  res.end(html ? body : JSON.stringify(body));
}

// Query fields, then body fields (a JSON object or a form), in one object.
function fields(url, body) {
  const p = Object.fromEntries(url.searchParams);
  const text = body.trim();
  if (text.startsWith('{')) {
    try { Object.assign(p, JSON.parse(text)); } catch (e) { /* not JSON after all */ }
  } else if (text) {
    Object.assign(p, Object.fromEntries(new URLSearchParams(text)));
  }
  return p;
}

const web = http.createServer((req, res) => {
  let body = '';
  req.setEncoding('utf8');
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => {
    try {
      const url = new URL(req.url, `http://${HOST}:${SERVICES_PORT}`);
      const parts = url.pathname.split('/').filter((s) => s !== '').map(decodeURIComponent);
      const p = fields(url, body);
      // Sign-in: /v2/<namespace>/<operation...>
      const [status, out] = parts[0] === 'v2' && parts.length > 2
        ? auth(req.method, parts.slice(2), p)
        : services(req.method, parts, p);
      console.log(`${req.method} ${url.pathname} -> ${status}`);
      send(res, status, out);
    } catch (e) {
      console.error(e);
      send(res, 500, { error: { code: 'SERVER_ERROR', message: String(e.message) } });
    }
  });
});

function fail(e) {
  console.error(`stand-in server: ${e.message}`);
  process.exit(1);
}
db.wss.on('error', fail);
web.on('error', fail);

let listening = 0;
function up() {
  if (++listening === 2) console.log('ready');
}
db.wss.on('listening', up);
web.listen(SERVICES_PORT, HOST, up);

function stop() {
  web.close();
  db.close().finally(() => process.exit(0));
  setTimeout(() => process.exit(0), 2000).unref();
}
process.on('SIGTERM', stop);
process.on('SIGINT', stop);
