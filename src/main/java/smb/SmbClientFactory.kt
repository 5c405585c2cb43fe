package smb

class SmbClientFactory
