// Stands in for the app's web services on this machine:
// - the payment service (app_WSRootHeroku; billing stand-in: nothing is ever paid):
//     GET  v1/payment/client_token/<userId>  -> 200 {"token": <new random token>}
//     POST v1/payment/payment_methods        -> 402 {"error": {"code": "PAYMENT_REQUIRED", ...}}
//     POST v1/sendEmailVerification          -> 200 {"status": "ok"} (printed; no mail is sent)
// - the station service that commands the lockers (config/webservices_letmeknow):
//     GET  stations/<name_id>/get/token/?firebase_user=<uid>
//       writes a new 4-digit users/<uid>/code_number into the database, then 200 {"token": ...}
// - GET cgu: a plain page for info/cguLink.
const crypto = require('crypto');

function createServices(rootRef) {
  function newToken() {
    return crypto.randomBytes(16).toString('hex');
  }

  // parts: the path split on '/' and decoded, empty parts dropped; p: query and body fields.
  // Answers [status, body]; a string body is sent as HTML.
  return function handle(method, parts, p) {
    const path = parts.join('/');
    if (method === 'GET' && parts[0] === 'v1' && parts[1] === 'payment' && parts[2] === 'client_token' && parts.length === 4) {
      return [200, { token: newToken() }];
    }
    if (method === 'POST' && path === 'v1/payment/payment_methods') {
      console.log('[payment] payment method (not charged):', JSON.stringify(p));
      return [402, { error: { code: 'PAYMENT_REQUIRED', message: 'Paiement non effectué : service de paiement de démonstration.' } }];
    }
    if (method === 'POST' && path === 'v1/sendEmailVerification') {
      console.log('[mail] e-mail verification (not sent):', JSON.stringify(p));
      return [200, { status: 'ok' }];
    }
    if (method === 'GET' && parts[0] === 'stations' && parts[2] === 'get' && parts[3] === 'token' && parts.length === 4) {
      const uid = p.firebase_user;
      if (!uid || /[.#$\[\]]/.test(uid)) {
        return [400, { error: { code: 'INVALID_USER', message: 'Paramètre firebase_user absent ou invalide.' } }];
      }
      const code = 1000 + crypto.randomInt(9000);
      rootRef.child('users').child(uid).update({ code_number: code });
      console.log(`[station] ${parts[1]}: code ${code} for ${uid}`);
      return [200, { token: newToken(), station: parts[1] }];
    }
    if (method === 'GET' && path === 'cgu') {
      return [200, '<!DOCTYPE html><html lang="fr"><meta charset="utf-8"><title>Conditions générales d\'utilisation</title>'
        + '<h1>Conditions générales d\'utilisation</h1><p>Service de démonstration : ces conditions sont fictives.</p></html>'];
    }
    return [404, { error: { code: 'NOT_FOUND', message: 'Chemin inconnu : /' + path } }];
  };
}

module.exports = { createServices };
