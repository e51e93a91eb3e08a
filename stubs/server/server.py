#!/usr/bin/env python3
"""Stand-in for the passenger app's backend server, which can't be had here.

Servidor substituto: faz as vezes do servidor do aplicativo do passageiro, que não se pode ter aqui.

Só biblioteca padrão. O estado fica em memória, semeado por dados.json (ao lado deste arquivo).
Início: python3 stubs/server/server.py [--port N] (padrão 8089, ou a variável PORT).
Os serviços mandam campos de formulário (query string no GET, corpo urlencoded no POST); sms/verification/*
recebe JSON. As respostas são JSON, exceto `foto`, que devolve image/png para um id conhecido.
Os códigos SMS e tokens de ativação vão para o stderr ("SMS <telefone> <código>") e, se a variável
SMS_LOG indicar um arquivo, também para ele (uma linha por envio).
"""
import argparse
import base64
import json
import math
import os
import random
import re
import string
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DADOS = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'dados.json')
REGISTROS = ('C', 'E', 'P', 'S', 'A')      # RegistroCorridaEnum
ENCERRADAS = ('F', 'N', 'C')               # StatusSolicitacaoEnum: finalizada, não atendida, cancelada

S = {}                   # o estado em memória
TRAVA = threading.Lock()
ROTAS = {}

class Falha(Exception):
    """Resposta {"success": false, "message": ...} com o código HTTP dado."""
    def __init__(self, mensagem, status=200):
        super().__init__(mensagem)
        self.status = status

def rota(caminho):
    def registrar(funcao):
        ROTAS[caminho] = funcao
        return funcao
    return registrar

def carregar():
    with open(DADOS, encoding='utf-8') as f:
        S.update(json.load(f))
    S.update(enderecos=[], acoes=[], tokens={}, sms={}, sms_tokens={}, resgates=[])

def registrar_log(linha):
    print(linha, file=sys.stderr, flush=True)
    if os.environ.get('SMS_LOG'):
        with open(os.environ['SMS_LOG'], 'a', encoding='utf-8') as f:
            f.write(linha + '\n')

# ---- ajudantes -------------------------------------------------------------------------------

def ok(**campos):
    return dict(success=True, **campos)

def exigir(p, *nomes):
    for nome in nomes:
        if p.get(nome) in (None, ''):
            raise Falha('Parâmetro obrigatório ausente: ' + nome)
    return [p[nome] for nome in nomes]

def numero(p, nome):
    try:
        return float(exigir(p, nome)[0])
    except (TypeError, ValueError):
        raise Falha('Parâmetro inválido: ' + nome)

def objeto_json(p, nome):
    try:
        valor = json.loads(exigir(p, nome)[0])
    except ValueError:
        valor = None
    if not isinstance(valor, dict):
        raise Falha('Parâmetro inválido: ' + nome)
    return valor

def novo_id(lista):
    return str(max([int(x['id']) for x in lista if str(x.get('id', '')).isdigit()] + [0]) + 1)

def achar(lista, id_, mensagem):
    for item in lista:
        if item['id'] == str(id_):
            return item
    raise Falha(mensagem)

def digitos(fone):
    return re.sub(r'\D', '', fone or '')

def distancia_km(lat1, lng1, lat2, lng2):
    """Distância de círculo máximo (haversine), em km."""
    f1, f2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((f2 - f1) / 2) ** 2 + math.cos(f1) * math.cos(f2) * math.sin(math.radians(lng2 - lng1) / 2) ** 2
    return round(2 * 6371.0 * math.asin(math.sqrt(a)), 3)

def publico(c):
    return {k: c.get(k) for k in ('id', 'nome', 'telefone', 'email')}

def taxi_json(t, lat=None, lng=None):
    r = {k: t[k] for k in ('id', 'nome', 'lat', 'lng', 'status')}
    r['distancia'] = None if lat is None else distancia_km(lat, lng, t['lat'], t['lng'])
    return r

def detalhe(c):
    return {'id': c['id'], 'status_solicitacao': {'status': c['status']},
            'registro_corrida': {'registro': c['registro']}, 'tempo_atualizacao': int(S['tempo_atualizacao'])}

def corrida_do_cliente(id_, cliente_id):
    c = achar(S['corridas'], id_, 'Solicitação não encontrada')
    if cliente_id and c['cliente_id'] != cliente_id:
        raise Falha('Solicitação não pertence ao cliente')
    return c

def casa_login(c, login_):
    """O login é o e-mail (sem distinção de maiúsculas) ou o telefone do passageiro."""
    fone = digitos(login_)
    return login_.strip().lower() == c['email'].lower() or (fone != '' and fone == digitos(c['telefone']))

def email_em_uso(email, exceto=None):
    return any(c['email'].lower() == email.lower() and c['id'] != exceto for c in S['passageiros'])

# ---- passageiro ------------------------------------------------------------------------------

@rota('passageiro/login')
def login(p):
    login_, senha = exigir(p, 'login', 'senha')
    for c in S['passageiros']:
        if casa_login(c, login_) and c['senha'] == senha:
            if c.get('bloqueado'):
                raise Falha('Acesso bloqueado. Entre em contato com a central.')
            return ok(login=login_, response=publico(c))
    raise Falha('Login ou senha inválidos')

@rota('passageiro/tokenAtivacao')
def token_ativacao(p):
    login_, = exigir(p, 'login')
    if not any(casa_login(c, login_) for c in S['passageiros']):
        raise Falha('Login não encontrado')
    token = ''.join(random.choice(string.ascii_uppercase + string.digits) for _ in range(6))
    S['tokens'][login_.lower()] = token
    registrar_log('TOKEN %s %s' % (login_, token))
    return ok(login=login_, message='Token de ativação enviado para ' + login_)

@rota('passageiro/cadastro')
def cadastro(p):
    op, = exigir(p, 'op')
    dados = objeto_json(p, 'cliente')
    fone = digitos(dados.get('telefone'))
    if p.get('sms_code') and S['sms'].get(fone) != p['sms_code']:
        raise Falha('Código SMS inválido')
    if p.get('txm_sms_token') and S['sms_tokens'].get(fone) != p['txm_sms_token']:
        raise Falha('Telefone não validado')
    campos = ('nome', 'telefone', 'email', 'senha')
    if op == 'I':
        exigir(dados, *campos)
        if email_em_uso(dados['email']):
            raise Falha('E-mail já cadastrado')
        c = {k: dados[k] for k in campos}
        c['id'] = novo_id(S['passageiros'])
        S['passageiros'].append(c)
        mensagem = 'Cadastro realizado'
    elif op == 'A':
        c = achar(S['passageiros'], exigir(dados, 'id')[0], 'Cliente não encontrado')
        if dados.get('email') and email_em_uso(dados['email'], c['id']):
            raise Falha('E-mail já cadastrado')
        c.update({k: dados[k] for k in campos if dados.get(k)})
        mensagem = 'Dados alterados'
    else:
        raise Falha('Operação inválida: ' + op)
    return ok(message=mensagem, versao=p.get('versao'), response=publico(c))

@rota('endereco')
def endereco(p):
    dados = objeto_json(p, 'endereco')
    if dados.get('id'):
        e = achar(S['enderecos'], dados['id'], 'Endereço não encontrado')
        e.update(dados)
    else:
        e = dict(dados, id=novo_id(S['enderecos']), user_id=p.get('user_id'))
        S['enderecos'].append(e)
    return ok(response={'id': e['id']})

@rota('avaliacao/registrarAcao')
def registrar_acao(p):
    cliente_id, acao = exigir(p, 'cliente_id', 'acao')
    achar(S['passageiros'], cliente_id, 'Cliente não encontrado')
    S['acoes'].append({'cliente_id': cliente_id, 'acao': acao})
    return ok(acao=acao, message='Ação %s registrada' % acao)

# ---- solicitações ----------------------------------------------------------------------------

def nova_corrida(cliente_id, origem):
    cliente = achar(S['passageiros'], cliente_id, 'Cliente não encontrado')
    if cliente.get('bloqueado'):
        raise Falha('Acesso bloqueado. Entre em contato com a central.')
    c = dict(origem, id=novo_id(S['corridas']), cliente_id=cliente_id, status='P', registro=None)
    S['corridas'].append(c)
    return ok(message='Solicitação registrada', response={'id': c['id'], 'status': c['status']})

@rota('solicitacao20/nova')
def solicitar(p):
    sol = objeto_json(p, 'solicitacao')
    cliente_id, = exigir(sol, 'cliente_id')
    origem = dict(endereco_origem=sol.get('endereco_origem'), lat_origem=numero(sol, 'lat_origem'),
                  lng_origem=numero(sol, 'lng_origem'))
    return nova_corrida(str(cliente_id), origem)

@rota('solicitacao/novaBaseadaExistente')
def solicitar_novamente(p):
    id_, cliente_id = exigir(p, 'id', 'cliente_id')
    base = corrida_do_cliente(id_, cliente_id)
    campos = ('lat_origem', 'lng_origem', 'endereco_origem', 'endereco_destino', 'tipo_pagamento')
    return nova_corrida(cliente_id, {k: base.get(k) for k in campos})

@rota('solicitacao20/ativa')
def ativa(p):
    cliente_id, = exigir(p, 'cliente_id')
    corridas = [c for c in S['corridas'] if c['cliente_id'] == cliente_id]
    if not corridas:
        raise Falha('Nenhuma solicitação encontrada')
    return ok(response=detalhe(max(corridas, key=lambda c: int(c['id']))))

@rota('solicitacao20/detalhes')
def detalhes(p):
    id_, = exigir(p, 'solicitacao_id')
    return ok(response=detalhe(corrida_do_cliente(id_, p.get('cliente_id'))))

@rota('solicitacao/registroCorrida')
def registro_corrida(p):
    id_, registro = exigir(p, 'id', 'registro')
    if not p.get('cliente_id') and not p.get('taxista_id'):
        raise Falha('Parâmetro obrigatório ausente: cliente_id ou taxista_id')
    if registro not in REGISTROS:
        raise Falha('Registro inválido: ' + registro)
    c = corrida_do_cliente(id_, p.get('cliente_id'))
    if c['status'] in ENCERRADAS:
        raise Falha('Solicitação já encerrada')
    if p.get('taxista_id'):
        c['taxista_id'] = achar(S['taxis'], p['taxista_id'], 'Taxista não encontrado')['id']
    c['registro'] = registro
    c['status'] = {'E': 'E', 'P': 'E', 'S': 'F'}.get(registro, c['status'])
    return ok(registro=registro, response={k: c[k] for k in ('id', 'status', 'registro')})

@rota('solicitacao/rejeitarFinalizacao')
def rejeitar_finalizacao(p):
    sol = objeto_json(p, 'solicitacao')
    c = corrida_do_cliente(exigir(sol, 'id')[0], sol.get('cliente_id'))
    if c['status'] != 'F':
        raise Falha('A solicitação não está finalizada')
    c.update(status='E', registro='E', motivo_rejeicao=sol.get('motivo'))
    return ok(message='Finalização rejeitada', response={k: c[k] for k in ('id', 'status', 'registro')})

@rota('solicitacao20/resgatarCupom')
def resgatar_cupom(p):
    codigo, = exigir(p, 'codigo_cupom')
    codigo = codigo.strip().upper()
    if codigo not in S['cupons']:
        raise Falha('Cupom inválido')
    if (p.get('user_id'), codigo) in S['resgates']:
        raise Falha('Cupom já resgatado')
    S['resgates'].append((p.get('user_id'), codigo))
    desconto = S['cupons'][codigo]
    return ok(message='Cupom %s resgatado: %g%% de desconto' % (codigo, desconto),
              codigo_cupom=codigo, response={'codigo_cupom': codigo, 'desconto': desconto})

# ---- táxis, listas, foto, configuração ---------------------------------------------------------

@rota('taxi/proximos')
def taxis_proximos(p):
    lat, lng = numero(p, 'lat'), numero(p, 'lng')
    bloqueados = [c for c in S['passageiros'] if c.get('bloqueado')]
    if any(p.get('user_id') == c.get('user_id') for c in bloqueados):
        return dict(success=False, force_logout=True, response=[],
                    message='Seu acesso foi bloqueado. Entre em contato com a central.')
    taxis = sorted((taxi_json(t, lat, lng) for t in S['taxis']), key=lambda t: t['distancia'])
    return ok(force_logout=False, response=taxis)

@rota('taxi/posicao')
def taxi_posicao(p):
    taxi = achar(S['taxis'], exigir(p, 'taxista_id')[0], 'Taxista não encontrado')
    if p.get('lat') and p.get('lng'):
        return ok(response=taxi_json(taxi, numero(p, 'lat'), numero(p, 'lng')))
    return ok(response=taxi_json(taxi))

@rota('uf')
def ufs(p):
    return ok(response=S['ufs'])

@rota('foto')
def foto(p):
    id_, = exigir(p, 'id')
    if id_ not in S['fotos']:
        raise Falha('Foto não encontrada')
    return 200, base64.b64decode(S['fotos'][id_]), 'image/png'

@rota('configuracao')
def configuracao(p):
    posicao = p.get('config_position') or '0'
    if posicao not in S['configuracoes']:
        raise Falha('Configuração não encontrada: ' + posicao)
    return ok(response=S['configuracoes'][posicao])

# ---- SMS (corpo JSON; erros com 400) -------------------------------------------------------------

@rota('sms/verification/send')
def sms_enviar(p):
    fone = digitos(p.get('phoneNumber'))
    if not fone:
        raise Falha('phoneNumber obrigatório', 400)
    codigo = ''.join(random.choice(string.digits) for _ in range(random.randint(4, 6)))
    S['sms'][fone] = codigo
    registrar_log('SMS %s %s' % (fone, codigo))
    return ok(message='Código enviado')

@rota('sms/verification/verify')
def sms_verificar(p):
    fone = digitos(p.get('phoneNumber'))
    if not fone or not p.get('validationCode'):
        raise Falha('phoneNumber e validationCode obrigatórios', 400)
    if S['sms'].get(fone) != str(p['validationCode']):
        raise Falha('Código inválido', 400)
    token = ''.join(random.choice(string.ascii_letters + string.digits) for _ in range(16))
    S['sms_tokens'][fone] = token
    return ok(message='Telefone validado', token=token)

# ---- HTTP ------------------------------------------------------------------------------------

class Tratador(BaseHTTPRequestHandler):
    def responder(self, status, corpo, tipo='application/json; charset=utf-8'):
        if not isinstance(corpo, bytes):
            corpo = json.dumps(corpo, ensure_ascii=False).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', tipo)
        self.send_header('Content-Length', str(len(corpo)))
        self.end_headers()
        self.wfile.write(corpo)

    def tratar(self):
        partes = urlsplit(self.path)
        caminho = partes.path.strip('/')
        if caminho not in ROTAS:
            return self.responder(404, {'success': False, 'message': 'Caminho desconhecido: ' + caminho})
        p = {k: v[0] for k, v in parse_qs(partes.query, keep_blank_values=True).items()}
        corpo = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode('utf-8')
        try:
            if caminho.startswith('sms/'):
                try:
                    p.update(json.loads(corpo or '{}'))
                except ValueError:
                    raise Falha('JSON inválido', 400)
            else:
                p.update({k: v[0] for k, v in parse_qs(corpo, keep_blank_values=True).items()})
            with TRAVA:
                r = ROTAS[caminho](p)
            if isinstance(r, tuple):
                self.responder(*r)
            else:
                self.responder(200, r)
        except Falha as f:
            self.responder(f.status, {'success': False, 'message': str(f)})
        except Exception as e:  # erro do próprio servidor
            self.responder(500, {'success': False, 'message': 'Erro interno: %r' % e})

    do_GET = do_POST = tratar

def main():
    a = argparse.ArgumentParser(description=__doc__.splitlines()[2])
    a.add_argument('--port', type=int, default=int(os.environ.get('PORT', 8089)))
    args = a.parse_args()
    carregar()
    servidor = ThreadingHTTPServer(('127.0.0.1', args.port), Tratador)
    print('Servidor substituto em http://127.0.0.1:%d/' % args.port, file=sys.stderr, flush=True)
    try:
        servidor.serve_forever()
    except KeyboardInterrupt:
        pass

if __name__ == '__main__':
    main()
