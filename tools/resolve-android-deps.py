#!/usr/bin/env python3
"""Computes the flat dependency list in pom.xml from tools/android-deps.txt.

Maven cannot resolve the androidx POMs as published (hard [x] ranges that conflict, AAR dependencies
declared without <type>aar</type>, KMP root modules that only redirect to their -android module), so this
walks the POMs itself the way Gradle would: highest version wins, and all artifacts of one androidx group
get that group's highest version (what the Gradle-metadata constraints do). POMs are fetched with mvn
(dependency:resolve of type=pom artifacts) into the local repository.
Prints the <dependency> lines for pom.xml (main first, then test).
Usage: python3 tools/resolve-android-deps.py tools/android-deps.txt
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
ALIGN = {'androidx.activity', 'androidx.lifecycle', 'androidx.savedstate', 'androidx.navigation',
         'androidx.navigationevent', 'androidx.compose.runtime', 'androidx.compose.ui',
         'androidx.compose.foundation', 'androidx.compose.animation', 'androidx.compose.material3',
         'androidx.core', 'androidx.window', 'androidx.collection'}
# Neither walked nor printed: the pom pins kotlin-stdlib to the Kotlin compiler's version (its classes hold the
# common ones) and lists Guava by hand (Maven resolves its parent POM; this script does not).
SKIP = {('org.jetbrains.kotlin', 'kotlin-stdlib'), ('org.jetbrains.kotlin', 'kotlin-stdlib-common'), ('com.google.guava', 'guava'), ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk7'), ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk8')}


def vkey(v):
    m = re.match(r'^([0-9.]+)(?:-(.*))?$', v)
    if not m:
        return ((0,), (0, v))
    nums = tuple(int(x) for x in m.group(1).split('.') if x)
    nums += (0,) * (4 - len(nums))
    q = m.group(2)
    if q is None:
        return (nums, (9, ''))
    mm = re.match(r'(dev|alpha|beta|rc)(\d+)', q)
    order = {'dev': 0, 'alpha': 1, 'beta': 2, 'rc': 3}
    return (nums, (order[mm.group(1)], '%05d' % int(mm.group(2))) if mm else (0, q))


def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   '<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   '</exclusion></exclusions></dependency>' for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    f'<groupId>x</groupId><artifactId>fetch</artifactId><version>1</version><dependencies>{deps}'
                    '</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
        if r.returncode:  # one by one, so that one missing POM does not hide the others
            for g, a, v in gavs:
                subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom',
                                '-Dtransitive=false'], capture_output=True)


def read_pom(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    pr = root.find(NS + 'properties')
    if pr is not None:
        for c in pr:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()

    def text(e, tag):
        x = e.find(NS + tag)
        if x is None or x.text is None:
            return None
        return re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), x.text.strip())

    packaging = text(root, 'packaging') or 'jar'
    deps = []
    de = root.find(NS + 'dependencies')
    for d in (de.findall(NS + 'dependency') if de is not None else []):
        if (text(d, 'scope') or 'compile') in ('test', 'provided', 'system') or text(d, 'optional') == 'true':
            continue
        dv = text(d, 'version')
        if dv:
            deps.append((text(d, 'groupId'), text(d, 'artifactId'), dv.strip('[]()').split(',')[0]))
    redirect = 'published-with-gradle-metadata' in open(p).read() and any(
        dg == g and da in (a + '-android', a + '-jvm') for dg, da, _ in deps)
    return ('root' if redirect else packaging), deps


def resolve(roots, pins):
    best = {(g, a): v for g, a, v in roots}
    done, edges = {}, {}
    while True:
        todo = [(g, a, v) for (g, a), v in best.items() if done.get((g, a)) != v]
        if not todo:
            top = {}
            for (g, a), v in best.items():
                if g in ALIGN and (g not in top or vkey(v) > vkey(top[g])):
                    top[g] = v
            for (g, a) in list(best):
                if g in ALIGN and (g, a) not in pins:
                    best[(g, a)] = top[g]
            best.update({ga: v for ga, v in pins.items() if ga in best})
            todo = [(g, a, v) for (g, a), v in best.items() if done.get((g, a)) != v]
            if not todo:
                break
        fetch(todo)
        for g, a, v in todo:
            done[(g, a)] = v
            r = read_pom(g, a, v)
            if r is None:
                sys.exit(f'not served: {g}:{a}:{v}')
            edges[(g, a, v)] = r
            for dg, da, dv in r[1]:
                if (dg, da) in SKIP:
                    continue
                dv = pins.get((dg, da), dv)
                if (dg, da) not in best or vkey(dv) > vkey(best[(dg, da)]):
                    best[(dg, da)] = dv
    reach, stack = set(), [(g, a) for g, a, _ in roots]
    while stack:
        ga = stack.pop()
        if ga not in reach:
            reach.add(ga)
            stack += [(dg, da) for dg, da, _ in edges[(ga[0], ga[1], best[ga])][1] if (dg, da) not in SKIP]
    return {ga: (best[ga], edges[(ga[0], ga[1], best[ga])][0]) for ga in reach}


def main():
    roots, test_roots, pins = [], [], {}
    for line in open(sys.argv[1]):
        w = line.split()
        if not w:
            continue
        if w[0] == '#pin':
            pins[(w[1], w[2])] = w[3]
        elif w[0] == 'test':
            test_roots.append(tuple(w[1:4]))
        elif not w[0].startswith('#'):
            roots.append(tuple(w[:3]))
    main_set = resolve(roots, pins)
    all_set = resolve(roots + test_roots, pins)
    excl = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    for test in (False, True):
        for (g, a), (v, kind) in sorted(all_set.items()):
            if kind == 'root' or (g, a) in SKIP or (((g, a) in main_set) == test):
                continue
            t = '<type>aar</type>' if kind == 'aar' else ''
            s = '<scope>test</scope>' if test else ''
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{s}{excl}</dependency>')


main()
