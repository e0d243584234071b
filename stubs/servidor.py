#!/usr/bin/env python3
"""Stand-in (stub) server for Nebula's backend and the Solar API, on 127.0.0.1 only.

It replaces, for local runs and tests:
  POST .../login                     checks {username, password} against usuarios.json; 200 with
                                     {message, token, nome, username, email} and a fresh token,
                                     401 on a wrong user or password
  POST .../<flagrante|presidio|pensao>/cadastrar
                                     keeps the form under <recebidos>/<tipo>/<numero_processo>.json;
                                     a numero_processo it already holds gets 409 and
                                     "Número de processo já cadastrado"
  GET  /api/v2/defensores/?offset=N  needs "Authorization: Token <a token from /login>" (401
                                     otherwise); {count, next, previous, results} with up to 99
                                     entries of defensores.json from N
Its port also answers the program's connection check (a plain TCP connect).

Usage: python3 stubs/servidor.py [--porta 8765] [--recebidos DIR]
"""
import argparse
import json
import os
import re
import secrets
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

AQUI = os.path.dirname(os.path.abspath(__file__))
POR_PAGINA = 99
TIPOS = ("flagrante", "presidio", "pensao")


def ler_json(nome):
    with open(os.path.join(AQUI, nome), encoding="utf-8") as f:
        return json.load(f)


class Estado:
    def __init__(self, recebidos):
        self.usuarios = {u["username"]: u for u in ler_json("usuarios.json")}
        self.defensores = ler_json("defensores.json")
        self.recebidos = recebidos
        self.tokens = set()
        self.trava = threading.Lock()


class Handler(BaseHTTPRequestHandler):
    estado: Estado = None

    def responder(self, codigo, corpo):
        dados = (corpo if isinstance(corpo, str) else json.dumps(corpo, ensure_ascii=False)).encode("utf-8")
        self.send_response(codigo)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(dados)))
        self.end_headers()
        self.wfile.write(dados)

    def corpo_json(self):
        tamanho = int(self.headers.get("Content-Length") or 0)
        try:
            return json.loads(self.rfile.read(tamanho).decode("utf-8") or "null")
        except ValueError:
            return None

    def do_POST(self):
        caminho = urlparse(self.path).path.rstrip("/")
        if caminho.endswith("/login"):
            return self.login(self.corpo_json())
        achado = re.search(r"/(\w+)/cadastrar$", caminho)
        if achado and achado.group(1) in TIPOS:
            return self.cadastrar(achado.group(1), self.corpo_json())
        self.responder(404, {"message": "Rota não encontrada"})

    def do_GET(self):
        url = urlparse(self.path)
        if url.path.rstrip("/") != "/api/v2/defensores":
            return self.responder(404, {"detail": "Não encontrado."})
        autorizacao = self.headers.get("Authorization", "")
        token = autorizacao[len("Token "):] if autorizacao.startswith("Token ") else ""
        if token not in self.estado.tokens:
            return self.responder(401, {"detail": "As credenciais de autenticação não foram fornecidas."})
        try:
            offset = max(0, int(parse_qs(url.query).get("offset", ["0"])[0]))
        except ValueError:
            return self.responder(400, {"detail": "offset inválido"})
        todos = self.estado.defensores
        base = f"http://{self.headers.get('Host')}{url.path}?offset="
        fim = offset + POR_PAGINA
        self.responder(200, {
            "count": len(todos),
            "next": base + str(fim) if fim < len(todos) else None,
            "previous": base + str(max(0, offset - POR_PAGINA)) if offset > 0 else None,
            "results": todos[offset:fim],
        })

    def login(self, corpo):
        corpo = corpo if isinstance(corpo, dict) else {}
        usuario = self.estado.usuarios.get(corpo.get("username"))
        if not usuario or usuario["password"] != corpo.get("password"):
            return self.responder(401, {"message": "Usuário ou senha inválidos"})
        token = secrets.token_hex(20)
        with self.estado.trava:
            self.estado.tokens.add(token)
        self.responder(200, {"message": "Login realizado", "token": token, "nome": usuario["nome"],
                             "username": usuario["username"], "email": usuario["email"]})

    def cadastrar(self, tipo, corpo):
        try:
            numero = str(corpo[tipo]["dados_solar"]["numero_processo"]).strip()
        except (KeyError, TypeError):
            return self.responder(400, {"message": f"Corpo sem {tipo}.dados_solar.numero_processo"})
        if not re.fullmatch(r"[\w.\-]+", numero):
            return self.responder(400, {"message": "Número de processo inválido"})
        pasta = os.path.join(self.estado.recebidos, tipo)
        arquivo = os.path.join(pasta, numero + ".json")
        with self.estado.trava:
            if os.path.exists(arquivo):
                return self.responder(409, {"message": "Número de processo já cadastrado"})
            os.makedirs(pasta, exist_ok=True)
            with open(arquivo, "w", encoding="utf-8") as f:
                json.dump(corpo, f, ensure_ascii=False, indent=2)
        self.responder(200, {"message": "Formulário cadastrado", "numero_processo": numero})

    def log_message(self, formato, *args):
        print("stub:", formato % args, flush=True)


def main():
    argumentos = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    argumentos.add_argument("--porta", type=int, default=int(os.environ.get("NEBULA_STUB_PORTA", "8765")))
    argumentos.add_argument("--recebidos", default=os.path.join(AQUI, "recebidos"))
    opcoes = argumentos.parse_args()
    Handler.estado = Estado(os.path.abspath(opcoes.recebidos))
    servidor = ThreadingHTTPServer(("127.0.0.1", opcoes.porta), Handler)
    print(f"stub: ouvindo em http://127.0.0.1:{opcoes.porta}", flush=True)
    servidor.serve_forever()


if __name__ == "__main__":
    main()
