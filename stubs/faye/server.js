// Stand-in for the game's Faye (Bayeux) server: the npm package faye, mounted at /faye.
// Started by standin.StandinServer with the address and port to listen on; messages are published by
// POSTing {"channel", "data"} to /faye (the game stand-in does so when a question starts or ends).
const http = require('http');
const faye = require('faye');

const host = process.argv[2] || 'localhost';
const port = parseInt(process.argv[3] || '9292', 10);
const bayeux = new faye.NodeAdapter({mount: '/faye', timeout: 45});
const server = http.createServer((req, res) => {
  res.writeHead(404);
  res.end();
});
bayeux.attach(server);
server.listen(port, host, () => console.log('faye listening on ' + host + ':' + port));
