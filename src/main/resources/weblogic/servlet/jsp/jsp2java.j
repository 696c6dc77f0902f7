@start rule: main
@pageSource
@end rule: main
