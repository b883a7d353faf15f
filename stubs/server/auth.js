// Stands in for Firebase's password sign-in server (the "v2" authentication API that
// firebase-client 2.5.2 calls at <auth server>/v2/<namespace>/...). Users live in memory while it runs.
// Requests, as the client builds them (its query always adds transport=json and v=...; ignored):
//   GET  auth/password?email=&password=                          sign in
//   POST users                 form: email, password             create user -> {"uid"}
//   POST users/<email>/password                                  reset password (temporary one printed)
//   PUT  users/<email>/password?oldPassword=   form: password    change password
//   PUT  users/<email>/email?password=         form: email       change e-mail
// The client reads the JSON body whatever the HTTP status; an "error" key makes it a FirebaseError
// from its "code" (email_taken -18, invalid_email -15, invalid_password -16, invalid_user -17).
const crypto = require('crypto');
const TokenGenerator = require('firebase-token-generator');

// Sign-in accounts of the users seeded in seed.json.
const SEEDED = [
  { uid: 'simplelogin:1', email: 'camille@example.com', password: 'motdepasse1' },
  { uid: 'simplelogin:2', email: 'louis@example.com', password: 'motdepasse2' },
];

const MESSAGES = {
  EMAIL_TAKEN: 'The specified email address is already in use.',
  INVALID_EMAIL: 'The specified email address is incorrect.',
  INVALID_PASSWORD: 'The specified password is incorrect.',
  INVALID_USER: 'The specified user does not exist.',
  INVALID_ARGUMENTS: 'Invalid authentication arguments provided.',
};

class AuthError extends Error {
  constructor(code) { super(MESSAGES[code]); this.code = code; }
}

function createAuth(secret) {
  const tokens = new TokenGenerator(secret);
  const users = new Map(); // lower-case e-mail -> { uid, email, password, tempPassword }
  let lastId = 0;

  function addUser(uid, email, password) {
    users.set(email.toLowerCase(), { uid, email, password, tempPassword: null });
  }
  SEEDED.forEach((a) => addUser(a.uid, a.email, a.password));
  lastId = SEEDED.length;

  function checkEmail(email) {
    if (!/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(email || '')) throw new AuthError('INVALID_EMAIL');
  }
  function findUser(email) {
    checkEmail(email);
    const user = users.get(email.toLowerCase());
    if (!user) throw new AuthError('INVALID_USER');
    return user;
  }
  // Returns true when the temporary password matched.
  function checkPassword(user, password) {
    if (password && password === user.password) return false;
    if (password && password === user.tempPassword) return true;
    throw new AuthError('INVALID_PASSWORD');
  }

  function signIn(p) {
    const user = findUser(p.email);
    const temporary = checkPassword(user, p.password);
    const expires = Math.floor(Date.now() / 1000) + 30 * 24 * 3600;
    const token = tokens.createToken({ uid: user.uid, provider: 'password', email: user.email }, { expires });
    return {
      token, uid: user.uid, provider: 'password', expires,
      password: { email: user.email, isTemporaryPassword: temporary },
    };
  }

  function createUser(p) {
    checkEmail(p.email);
    if (users.has(p.email.toLowerCase())) throw new AuthError('EMAIL_TAKEN');
    if (!p.password) throw new AuthError('INVALID_PASSWORD');
    const uid = 'simplelogin:' + (++lastId);
    addUser(uid, p.email, p.password);
    console.log(`[auth] created ${p.email} as ${uid}`);
    return { uid };
  }

  function resetPassword(email) {
    const user = findUser(email);
    user.tempPassword = crypto.randomBytes(4).toString('hex');
    console.log(`[auth] temporary password for ${user.email}: ${user.tempPassword}`);
    return {};
  }

  function changePassword(email, p) {
    const user = findUser(email);
    checkPassword(user, p.oldPassword);
    if (!p.password) throw new AuthError('INVALID_PASSWORD');
    user.password = p.password;
    user.tempPassword = null;
    console.log(`[auth] password changed for ${user.email}`);
    return {};
  }

  function changeEmail(email, p) {
    const user = findUser(email);
    checkPassword(user, p.password);
    checkEmail(p.email);
    if (users.has(p.email.toLowerCase())) throw new AuthError('EMAIL_TAKEN');
    users.delete(email.toLowerCase());
    user.email = p.email;
    users.set(p.email.toLowerCase(), user);
    console.log(`[auth] e-mail of ${user.uid} changed to ${user.email}`);
    return {};
  }

  // parts: the path after /v2/<namespace>/, split on '/' and decoded; p: query and form fields.
  // Answers [status, body].
  return function handle(method, parts, p) {
    try {
      const [resource, id, what] = parts;
      if (method === 'GET' && resource === 'auth' && id === 'password' && parts.length === 2) return [200, signIn(p)];
      if (method === 'POST' && resource === 'users' && parts.length === 1) return [200, createUser(p)];
      if (resource === 'users' && parts.length === 3) {
        if (method === 'POST' && what === 'password') return [200, resetPassword(id)];
        if (method === 'PUT' && what === 'password') return [200, changePassword(id, p)];
        if (method === 'PUT' && what === 'email') return [200, changeEmail(id, p)];
      }
      throw new AuthError('INVALID_ARGUMENTS');
    } catch (e) {
      if (!(e instanceof AuthError)) throw e;
      return [400, { error: { code: e.code, message: e.message } }];
    }
  };
}

module.exports = { createAuth };
