#!/usr/bin/env python3
"""Flatten a `mvn dependency:collect` listing into a lock list of <dependency> elements.

Gradle-published POMs (androidx, Firebase, Coil, Hilt...) refer to AAR-only artifacts with no
<type>aar</type>, and pin siblings with exact ranges such as [1.5.0] that the registry's partial
maven-metadata.xml cannot satisfy.  Collecting (which only needs POMs) works once versions are
pinned; this script then reads each artifact's real <packaging> from its POM and writes every
artifact as a direct dependency with the right <type> and a *:* exclusion, so Maven never
expands the broken transitive edges again.
Test-scope artifacts (the Compose UI test set) keep <scope>test</scope>; Robolectric and JUnit
are declared directly in the pom and resolved the usual way.
usage: lock-deps.py collect.txt > lock.xml
"""
import os, re, sys
repo = os.path.expanduser('~/.m2/repository')
skip_groups = ('org.robolectric',)
seen = {}
def vkey(v):
    return [(0, int(x), '') if x.isdigit() else (-1, 0, x) for x in re.split(r'[.-]', v)]
for line in open(sys.argv[1]):
    m = re.match(r'\s+([^:\s]+):([^:\s]+):([^:\s]+):(?:([^:\s]+):)?([^:\s]+):(\w+)', line)
    if not m: continue
    g, a, t, cls, v, scope = m.groups()
    if cls and not v: continue
    if g.startswith(skip_groups) or g == 'junit': continue
    test = scope == 'test'
    if (g, a) in seen and not test: test = False
    elif (g, a) in seen: test = seen[(g, a)][2]
    # The same g:a can appear twice, once per <type> (jar from a Gradle POM that omits the
    # type, aar from one that has it): Maven mediates versions per g:a:type, so keep the highest.
    if (g, a) in seen and vkey(seen[(g, a)][0]) >= vkey(v):
        seen[(g, a)] = seen[(g, a)][:2] + (test,)
        continue
    pom = os.path.join(repo, g.replace('.', '/'), a, v, f'{a}-{v}.pom')
    pk = 'jar'
    if os.path.exists(pom):
        mm = re.search(r'<packaging>(\w+)</packaging>', open(pom, encoding='utf-8', errors='replace').read())
        if mm: pk = mm.group(1)
    typ = 'aar' if pk == 'aar' else 'jar'
    seen[(g, a)] = (v, typ, test)
for (g, a), (v, typ, test) in sorted(seen.items()):
    t = ('<type>aar</type>' if typ == 'aar' else '') + ('<scope>test</scope>' if test else '')
    print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
          f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
